/*
 * Opens the measure result through its start helper from the history screen with one record, then
 * checks the three list rows: 0 is the level index, 1 the reminder and 2 the link to more records.
 * Row views exist only after the RecyclerView is measured and laid out by hand, so both tests do
 * that before looking up holders. The second test writes the reminder times and the chart lock
 * into preferences before it opens the screen.
 */
package com.bp.tracker.ui.activity.result

import adnetwork.AdNetwork
import android.widget.TextView
import androidx.core.view.isVisible
import com.bp.tracker.databinding.LayoutResultIndexBinding
import com.bp.tracker.databinding.LayoutResultMeasureRemindBinding
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import com.tencent.mmkv.MMKV
import config.AdFlags
import prefs.PrefsHelper
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.waitFor

// Jobs: the measure result shows the record with its level index, reminder and more-records rows; more records
// opens the history, done closes the result. The reminder row shows the blood-pressure reminder's ringing times and
// opens their editor; behind the index's lock, a watched rewarded ad unlocks the chart.
@RunWith(RobolectricTestRunner::class)
class MeasureResultActivityTest {

    private fun open(): MeasureResultActivity {
        val host = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup().get()
        MeasureResultActivity.start(host, BloodPressureEntity(9L, 0L, 150, 95, 72, 1_700_000_000_000L))
        return Robolectric.buildActivity(MeasureResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun resultShowsTheRecordAndItsRows() {
        val activity = open()
        assertEquals("150/95", activity.binding.tvValue.text.toString())
        // The three rows are the index, the reminder and more records, in that order, and the
        // clicks below rely on it.
        assertEquals(3, activity.getResultAdapter().itemCount)

        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(PressureHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.binding.tvDone.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun remindRowOpensTheEditorAndARewardUnlocksTheIndex() {
        // Of the two stored entries, only "480:1" is expected on the reminder row, as 08:00;
        // "1260:0" must not show, which the single-item list below checks.
        PrefsHelper.putValue("notice_times_PRESSURE_a", "480:1,1260:0", false)
        (PrefsHelper.mmkv ?: MMKV.defaultMMKV()).encode("chartLockEnabled", true)
        val activity = open()
        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Each holder keeps its row's view binding; the cast names the layout expected at that
        // position and fails if the order changes.
        val remind = (list.findViewHolderForAdapterPosition(1) as MeasureResultActivity.ResultAdapter.Holder).binding as LayoutResultMeasureRemindBinding
        assertEquals(listOf("08:00"), (0 until remind.llTime.childCount).map { (remind.llTime.getChildAt(it) as TextView).text.toString() })
        remind.llTime.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeSetEditActivity::class.java.name, editor.component!!.className)
        // The editor learns which reminder to edit from the "setting" extra, an enum ordinal; -1
        // would mean the extra is missing.
        assertEquals(NoticeSetEditActivity.Setting.PRESSURE.ordinal, editor.getIntExtra("setting", -1))

        val index = (list.findViewHolderForAdapterPosition(0) as MeasureResultActivity.ResultAdapter.Holder).binding as LayoutResultIndexBinding
        assertTrue(index.groupMask.isVisible)
        // With the ad reachable, clicking the lock must show the ad's dialog. Dismissing it stands
        // for a finished ad, after which the mask must hide and the unlock flag must be set.
        AdNetwork.reachable = true
        index.clLock.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { !index.groupMask.isVisible }
        assertTrue(AdFlags.pressureUnlocked)
    }
}
