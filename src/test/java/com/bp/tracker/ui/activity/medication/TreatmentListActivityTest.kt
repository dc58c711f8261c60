package com.bp.tracker.ui.activity.medication

import android.os.SystemClock
import android.view.MotionEvent
import com.blankj.utilcode.util.Utils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.ColorStyle
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.db.entity.TreatmentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Job: the medication plan list, edit mode with select-all, tap vs swipe on a row, add.
// The plans come from the database, whose name is hidden: loading (and deleting) stops there, so rows are given here.
@RunWith(RobolectricTestRunner::class)
class TreatmentListActivityTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun plan(name: String) = TreatmentEntity(name, 0L, 0L, 0L, Frequency.EVERY_DAY, ColorStyle.STYLE_1)

    private fun touch(view: android.view.View, action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
    }

    @Test
    fun editModeSelectAllAndTapVersusSwipe() {
        val screen = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        val binding = screen.getBinding()
        screen.getViewModel().treatments.value = listOf(plan("a"), plan("b"))
        ShadowLooper.idleMainLooper()
        binding.rvTreatment.measure(0, 0)
        binding.rvTreatment.layout(0, 0, 1000, 2000)
        assertEquals(2, screen.getRvAdapter().items.size)

        // Add opens the editor
        binding.addButton.performClick()
        assertEquals(CreateTreatmentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // First press: edit mode; second: all selected, delete enabled; third: none
        binding.ivSelectAll.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.getViewModel().editMode.value!!)
        binding.ivSelectAll.performClick()
        assertTrue(screen.getRvAdapter().items.all { it.isSel })
        assertEquals(R.drawable.svg_adopt_1, screen.selectAllIconRes)
        assertTrue(binding.btnConfirm.isEnabled)
        binding.ivSelectAll.performClick()
        assertFalse(screen.getRvAdapter().items.any { it.isSel })
        assertFalse(binding.btnConfirm.isEnabled)

        // A tap on a row selects it; a swipe does not
        val row = binding.rvTreatment.getChildAt(0)
        touch(row, MotionEvent.ACTION_DOWN, 10f)
        touch(row, MotionEvent.ACTION_UP, 50f)
        assertFalse(screen.getRvAdapter().items[0].isSel)
        touch(row, MotionEvent.ACTION_DOWN, 10f)
        touch(row, MotionEvent.ACTION_UP, 12f)
        assertTrue(screen.getRvAdapter().items[0].isSel)
        assertTrue(binding.btnConfirm.isEnabled)
    }
}
