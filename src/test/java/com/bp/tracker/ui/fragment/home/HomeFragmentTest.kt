/*
 * Starts MainActivity and idles the main looper so the home page's views exist. It then clicks two
 * cards: the pressure card's view_mask must start AddPressureActivity, and tv_measure must start
 * HeartRateGuidActivity.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Looper
import android.view.View
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the main screen's home page holds the measurement cards, which open the record screens.
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun homeCardsOpenTheRecordScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without this idle, the home page's views may not be attached yet, and the findViewById
        // chain would hit null.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.home_pressure)!!.findViewById<View>(R.id.view_mask)!!.performClick()
        assertEquals(AddPressureActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // nextStartedActivity removes each intent it returns, so this assertion sees only the
        // launch from the second click.
        main.findViewById<View>(R.id.tv_measure)!!.performClick()
        assertEquals(HeartRateGuidActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
