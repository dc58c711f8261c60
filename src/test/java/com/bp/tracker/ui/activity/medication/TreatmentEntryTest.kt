package com.bp.tracker.ui.activity.medication

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.TreatmentActionClickListener
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Jobs: open the plan list and a new plan from home; on the list, ask for the notification permission, add from the
// empty list, and close the editor
@RunWith(RobolectricTestRunner::class)
class TreatmentEntryTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun next(activity: AppCompatActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun homeCardsOpenTheListAndTheEditor() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigationClickListener(home, 2).onClick(View(home))
        assertEquals(TreatmentListActivity::class.java.name, next(home))
        TreatmentActionClickListener(home, 3).onClick(View(home))
        assertEquals(CreateTreatmentActivity::class.java.name, next(home))
    }

    @Test
    fun listAsksForNotificationsAndAddsFromTheEmptyList() {
        val screen = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        screen.getBinding().tvNotice.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        screen.getViewModel().treatments.value = emptyList()
        ShadowLooper.idleMainLooper()
        screen.getRvAdapter().emptyLayout!!.getChildAt(0).performClick()
        assertEquals(CreateTreatmentActivity::class.java.name, next(screen))
    }

    @Test
    fun closeLeavesTheEditor() {
        val editor = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        editor.binding.ivClose.performClick()
        assertTrue(editor.isFinishing)
    }
}
