package com.bp.tracker.ui.fragment.home.item

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.viewmodel.BloodGlucoseRecordModel
import com.project.baseres.charts.BarChart.BarEntry
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Job: the home blood-glucose chart card: latest value, sample or real bars under a mask, history and add buttons,
// the rewarded ad that unlocks the chart.
@RunWith(RobolectricTestRunner::class)
class ItemSugarChartFragmentTest {

    // As the app's merged manifest does through utilcode's provider: the database is reached from worker threads
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun cardOpensTheScreensAndTheRewardUnlocksTheChart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = ItemSugarChartFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        val binding = card.binding!!

        binding.tvAdd.performClick()
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        binding.tvMore.performClick()
        assertEquals(BloodGlucoseHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Records are read from the database, which stops at its hidden name; the card is shown the data directly
        card.viewModel.chartData.value = BloodGlucoseRecordModel.ChartData(emptyList(), null, null)
        assertEquals(View.VISIBLE, binding.viewMask.root.visibility)
        assertEquals("blood_pressure_AddRecord", binding.viewMask.tvLock.text.toString())
        binding.viewMask.root.performClick()
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val latest = BloodGlucoseEntity(1L, 0L, 5.6f, 0, 1_700_000_000_000L)
        card.viewModel.chartData.value = BloodGlucoseRecordModel.ChartData(listOf(BarEntry(5.6f)), latest, null)
        assertEquals("5.6 mmol/L", binding.tvSugar.text.toString())
        assertEquals(View.GONE, binding.viewMask.root.visibility)

        // Behind the mask, no rewarded ad loads here: the card says so
        binding.viewMask.root.performClick()
        // The rewarded ad's progress gives up after 6 s with no ad
        for (i in 0 until 300) if (ShadowToast.getLatestToast() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("RewardAD_Toast", textOf(ShadowToast.getLatestToast().view!!))

        SugarAdListener(card).onAdRewarded(1L, 0.0)
        assertTrue(AdFlags.sugarUnlocked)
    }

    // utilcode's toast shows its text in a view of its own
    private fun textOf(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }
}
