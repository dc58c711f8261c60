/*
 * Grants notification permission inside the test, then posts MeasureRetentionNotification for
 * FunType.BLOOD_SUGAR under PushObject.RETENTION_3, with true as the second argument. It reads
 * back the heads-up view's type name and the contentIntent's target. The heads-up view is rendered
 * instead of the content view, so a missing heads-up view fails at render.
 */
package app.notification.retention

import app.notification.NotifyTestSupport
import app.notification.NotifyTestSupport.context
import app.notification.NotifyTestSupport.posted
import app.notification.NotifyTestSupport.render
import app.notification.NotifyTestSupport.target
import app.notification.NotifyTestSupport.text
import app.repository.FunType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject
import com.bp.tracker.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A re-engagement prompt (here: measure your blood sugar) pops up; a tap opens the app
@RunWith(RobolectricTestRunner::class)
class RetentionNotificationsTest {
    @Test
    fun measureTypeRetentionPrompt() {
        NotifyTestSupport.allowNotifications()
        MeasureRetentionNotification(context, FunType.BLOOD_SUGAR).showNotification(PushObject.RETENTION_3, true)
        val n = posted(PushObject.RETENTION_3.notifyId)
        assertEquals("blood_pressure_Measurement2", text(render(n.headsUpContentView), R.id.tv_type_name))
        assertEquals(SplashActivity::class.java.name, target(n.contentIntent).component!!.className)
    }
}
