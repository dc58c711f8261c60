package admob

import com.google.android.gms.ads.AdValue
import com.jalvator.ads.ad.model.AdPaid
import java.math.BigDecimal

// An ad network's paid value (micros of its currency) as the mediation's paid impression
object AdPaidConverter {
    fun convert(format: Int, value: AdValue): AdPaid = AdPaid(BigDecimal.valueOf(value.valueMicros, 6))
}
