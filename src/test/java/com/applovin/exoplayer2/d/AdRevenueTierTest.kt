package com.applovin.exoplayer2.d

import adconfig.AdConfigManager
import com.jalvator.ads.ad.model.AdPaid
import keys.RecordKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PrefsHelper
import revenue.RevenueStore
import java.math.BigDecimal

// Job J27, ad revenue tiers: each paid impression adds to the revenue total; the level is that of the first
// threshold (highest first) the total reaches, and it only goes up.
@RunWith(RobolectricTestRunner::class)
class AdRevenueTierTest {

    @Test
    fun paidImpressionsRaiseTheLevel() {
        val context = RuntimeEnvironment.getApplication()
        AdConfigManager.getInstance().dashAdSettings = AdConfigManager.DashAdSettings(listOf(1.0, 0.5, 0.1))

        PairDispatchRunnable(context, AdPaid(BigDecimal("0.2")), 13).run()
        assertEquals(BigDecimal("0.2"), RevenueStore.getTotal(context))
        assertEquals(1, PrefsHelper.getInt(context, RecordKey.value()))

        PairDispatchRunnable(context, AdPaid(BigDecimal("0.4")), 13).run()
        assertEquals(BigDecimal("0.6"), RevenueStore.getTotal(context))
        assertEquals(2, PrefsHelper.getInt(context, RecordKey.value()))
    }
}
