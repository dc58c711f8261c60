package revenue

import android.content.Context
import prefs.PrefsHelper
import java.math.BigDecimal

// The ad revenue earned so far
object RevenueStore {
    fun getTotalKey(): String = "ad_revenue_total"

    fun getTotal(context: Context): BigDecimal = BigDecimal(PrefsHelper.getString(getTotalKey(), false) ?: "0")
}
