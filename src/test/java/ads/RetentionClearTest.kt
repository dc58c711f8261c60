/*
 * Puts a due RetentionData on the shared AdLogger.adManager, sends an activity to the background
 * and waits for the notification this posts. The notification shadow is polled for up to 5 s
 * because the post may come after stop() returns. Afterwards the retention flag must be cleared.
 */
package ads

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.model.PushObject
import com.bp.tracker.model.RetentionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: the retention notification after the user engaged with an ad: when the app goes to the background with one
// due, it is posted and the flag cleared.
@RunWith(RobolectricTestRunner::class)
class RetentionClearTest {

    @Test
    fun backgroundPostsTheDueRetentionNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Posting notifications needs this runtime permission on Android 13 and later.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AdLogger.adManager.retentionData = RetentionData(PushObject.RETENTION_3)
        controller.pause().stop()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val start = System.currentTimeMillis()
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, manager.allNotifications.size)
        // The let turns a found notification into its own id, so this passes only when a
        // notification exists under RETENTION_3's id.
        assertEquals(PushObject.RETENTION_3.notifyId, manager.getNotification(PushObject.RETENTION_3.notifyId)?.let { PushObject.RETENTION_3.notifyId })
        assertNull(AdLogger.adManager.retentionData)
    }
}
