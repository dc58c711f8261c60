package app.update

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.VersionUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Job: the in-app update through the app's own dialog (update method 2); an optional version the user declines is
// remembered and not offered again. Through Play (method 1), with no Play Store here, it falls back to that dialog.
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    @Test
    fun declinedOptionalVersionNotOfferedAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        val info = CheckVersionInfo(5, 2, 0, null)

        UpdateChecker(activity, info, "", { answers += it }).checkUpdate()
        assertEquals(VersionUpdateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        VersionUpdateActivity.updateListener!!.onCancel()
        assertEquals(listOf(false), answers)

        UpdateChecker(activity, info, "", { answers += it }).checkUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(false, false), answers)
    }

    @Test
    fun playUpdateUnavailableFallsBackToDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateChecker(activity, CheckVersionInfo(6, 1, 0, null), "", {}).checkUpdate()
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
