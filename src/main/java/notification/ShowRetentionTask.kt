package notification

import android.content.Context
import app.notification.retention.RetentionFourNotification
import app.notification.retention.RetentionThreeNotification
import com.bp.tracker.model.PushObject
import com.bp.tracker.model.RetentionData
import kotlinx.coroutines.CoroutineScope

// Posts the retention notification an ad engagement left due: the third after an interstitial, the fourth after a
// banner or native click
class ShowRetentionTask(private val data: RetentionData, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val notification = if (data.push == PushObject.RETENTION_3) RetentionThreeNotification(context) else RetentionFourNotification(context)
        notification.showNotification(data.push, true)
    }
}
