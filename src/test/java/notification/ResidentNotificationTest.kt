package notification

import android.app.Notification
import android.app.PendingIntent
import android.view.View
import app.notification.NotifyTestSupport
import app.notification.NotifyTestSupport.context
import app.notification.NotifyTestSupport.posted
import app.notification.NotifyTestSupport.render
import app.notification.NotifyTestSupport.target
import app.repository.FunType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject
import com.bp.tracker.ui.activity.SplashActivity
import com.bp.tracker.service.LiveServiceNormal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J18: the ongoing quick-entry notification, kept in the foreground by the resident service. With no measure push
// planned today it shows no red dot (with one, the check reaches the database and stops there); a type still due
// gets the dot. Each type is its own tap.
@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {
    @Test
    fun residentQuickEntry() {
        NotifyTestSupport.allowNotifications()
        val service = Robolectric.buildService(LiveServiceNormal::class.java).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(service).lastForegroundNotification == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val n = posted(PushObject.resident.notifyId)
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(n.`when`, shadowOf(service).lastForegroundNotification.`when`)
        assertEquals(View.GONE, render(n.contentView).findViewById<View>(R.id.iv_heart_red)!!.visibility)

        ResidentNotification(context, FunType.HEART_RATE).showNotification(PushObject.resident, false)
        val view = render(posted(PushObject.resident.notifyId).contentView)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_heart_red)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_pressure_red)!!.visibility)
        val heartRateTap = PendingIntent.getActivity(context, PushObject.resident.notifyId + 2,
            NotificationBase.launchIntent(context), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertEquals(SplashActivity::class.java.name, target(heartRateTap).component!!.className)
    }
}
