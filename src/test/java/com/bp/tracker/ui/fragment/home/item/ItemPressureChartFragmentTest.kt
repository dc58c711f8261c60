package com.bp.tracker.ui.fragment.home.item

import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdLogger
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Job: the home blood-pressure card: sample chart under an add mask while no record is known (the records load
// from the database, which stops at its hidden name), history and add buttons, the rewarded-ad unlock.
@RunWith(RobolectricTestRunner::class)
class ItemPressureChartFragmentTest {

    @Test
    fun cardOpensScreensAndUnlocksOnReward() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ItemPressureChartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.viewMask.root.visibility)
        assertEquals("blood_pressure_AddRecord", binding.viewMask.tvLock.text.toString())

        binding.viewMask.root.performClick()
        assertEquals(AddPressureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.tvMore.performClick()
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(PressureHistoryActivity::class.java.name, history.component!!.className)
        assertTrue(history.getBooleanExtra("showAdd", false))

        AdLogger.showRewardAd(activity, "", PressureAdListener(fragment))
        // The rewarded ad's progress gives up after 6 s with no ad
        for (i in 0 until 300) if (ShadowToast.getLatestToast() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("RewardAD_Toast", toast.text.toString())
        PressureAdListener(fragment).onAdRewarded(0L, 0.0)
        assertTrue(AdFlags.pressureUnlocked)
    }
}
