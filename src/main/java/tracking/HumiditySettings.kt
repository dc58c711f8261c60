package tracking

import android.content.Context
import keys.RecordKey
import prefs.PrefsHelper

// The ad-revenue tracking settings: when the first paid impression came, and the revenue level reached
object HumiditySettings {
    fun setFirstDrawStartTime(context: Context) {
        if (PrefsHelper.getString("first_paid_time", false) == null) PrefsHelper.putValue("first_paid_time", System.currentTimeMillis().toString(), false)
    }

    fun saveLevel(context: Context, level: Int) = PrefsHelper.putValue(RecordKey.value(), level, false)
}
