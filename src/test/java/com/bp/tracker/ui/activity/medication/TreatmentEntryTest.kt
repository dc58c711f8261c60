/*
 * Robolectric tests of the medication plan list's notice, its empty-list add entry and the
 * editor's close button. Utils is initialised before each test, and next reads the class name of
 * the activity most recently started from a screen.
 */
package com.bp.tracker.ui.activity.medication

import androidx.appcompat.app.AppCompatActivity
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

// Jobs: on the plan list, ask for the notification permission, add from the empty list, and close the editor
// (the home page's entries to the list and a new plan: MainScreenEntriesTest)
@RunWith(RobolectricTestRunner::class)
class TreatmentEntryTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * Throws if nothing was started or the intent has no component.
     */
    private fun next(activity: AppCompatActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun listAsksForNotificationsAndAddsFromTheEmptyList() {
        val screen = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        screen.getBinding().tvNotice.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // Only the notification permission is requested, by its literal name.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        // The list is emptied through the view model. After idling, the adapter shows its empty
        // layout, whose first child starts the editor.
        screen.getViewModel().treatments.value = emptyList()
        ShadowLooper.idleMainLooper()
        screen.getRvAdapter().emptyLayout!!.getChildAt(0).performClick()
        assertEquals(CreateTreatmentActivity::class.java.name, next(screen))
    }

    @Test
    fun closeLeavesTheEditor() {
        val editor = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        // The close icon finishes the editor; the test does not check whether it saves anything
        // first.
        editor.binding.ivClose.performClick()
        assertTrue(editor.isFinishing)
    }
}
