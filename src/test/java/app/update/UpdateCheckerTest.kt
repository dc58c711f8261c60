/*
 * Drives UpdateChecker.checkUpdate from a plain host activity and follows what it starts. For the
 * app's own screen, the intent started on the host is used to build VersionUpdateActivity, so the
 * screen gets the checker's extras. Its cancel or update view is then clicked, and the booleans
 * the checker hands its callback are collected. The tests pass the update method as
 * CheckVersionInfo's second argument and the force level as its third.
 */
package app.update

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.VersionUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Job: the in-app update through the app's own screen (update method 2): its update button opens the store and
// closes it unless the version is fully forced; an optional version the user declines there is remembered and not
// offered again. Through Play (method 1), with no Play Store here, it falls back to that dialog.
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    @Test
    fun declinedOptionalVersionNotOfferedAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Version 5, method 2, force 0: the optional case that cancel declines.
        val info = CheckVersionInfo(5, 2, 0, null)

        // The intent is taken from the host's shadow right after the call, so the screen is
        // started without any looper idle.
        UpdateChecker(activity, info, "", { answers += it }).checkUpdate()
        val screen = Robolectric.buildActivity(VersionUpdateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        screen.requireViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(screen.isFinishing)
        // Cancel closes the screen and reports false exactly once.
        assertEquals(listOf(false), answers)

        // The same version checked again starts no screen yet still answers false. Idling the main
        // looper lets any posted start happen before the null check.
        UpdateChecker(activity, info, "", { answers += it }).checkUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(false, false), answers)
    }

    @Test
    fun updateButtonOpensTheStoreAndClosesUnlessFullyForced() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Force 0 and force 2 run in turn on the same host. Each pass reads its own started
        // intents, so the checks don't see the earlier pass.
        for (force in listOf(0, 2)) {
            UpdateChecker(activity, CheckVersionInfo(7, 2, force, null), "", { answers += it }).checkUpdate()
            val screen = Robolectric.buildActivity(VersionUpdateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            screen.requireViewById<View>(R.id.tv_update).performClick()
            // Only force 2 keeps the screen open after update. The next started intent, the
            // store's, is read through the host's shadow after the click.
            assertEquals(force != 2, screen.isFinishing)
            assertNotNull(shadowOf(activity).nextStartedActivity)
        }
        // Update answers true in both passes, forced or not.
        assertEquals(listOf(true, true), answers)
    }

    @Test
    fun playUpdateUnavailableFallsBackToDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateChecker(activity, CheckVersionInfo(6, 1, 0, null), "", {}).checkUpdate()
        // This path answers later, off the call. The test therefore polls for up to ten seconds,
        // sleeping 20 ms and moving the main looper's clock 100 ms each round, until a start shows
        // up.
        val deadline = System.currentTimeMillis() + 10_000
        var started = shadowOf(activity).nextStartedActivity
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(VersionUpdateActivity::class.java.name, started!!.component!!.className)
    }
}
