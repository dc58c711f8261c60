package admob

import androidx.health.platform.client.impl.k_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.ad.model.AdPaid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import revenue.RevenueStore
import java.math.BigDecimal

// Job J23, AdMob native ads: a loaded ad is kept (the first, then extras) and its unit told; the ad's paid value is
// converted, handed to the unit's listener and added to the revenue total.
@RunWith(RobolectricTestRunner::class)
class NativeAdRevenueTest {

    @Test
    fun loadedAdIsKeptAndItsRevenueCounted() {
        var loaded = 0
        val paid = ArrayList<AdPaid>()
        val unit = AdmobNativeAd(object : AdmobNativeAd.Listener {
            override fun onLoaded(ad: AdmobNativeAd) { loaded++ }
            override fun onAdPaid(adPaid: AdPaid) { paid += adPaid }
        })
        val first = object : NativeAd() {}
        val second = object : NativeAd() {}
        k_2(unit, "native", 0).onNativeAdLoaded(first)
        k_2(unit, "native", 0).onNativeAdLoaded(second)
        assertSame(first, unit.firstAd)
        assertEquals(listOf(second), unit.extraAds)
        assertEquals(1, unit.extraAdIds.size)
        assertEquals(2, loaded)

        second.onPaid(AdValue(1, "USD", 250_000))
        assertEquals(BigDecimal("0.25"), paid.single().bigDecimalPaid_value.stripTrailingZeros())
        assertEquals(BigDecimal("0.25"), RevenueStore.getTotal(RuntimeEnvironment.getApplication()).stripTrailingZeros())
    }
}
