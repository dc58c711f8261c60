/*
 * Builds a version-update notification that opens VerUpdatePushActivity and carries the
 * CheckVersionInfo as a JSON string in its extras under a key from StringDecoder.decode. The
 * layouts are inflated without binding any data, so their content comes from the layout resources
 * alone. createLayout64 and createNormalView share the same notify_ver_update_64 layout.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.notification.item.VerUpdatePushActivity
import strings.StringDecoder
import notification.NotificationBase
import json.JsonSerializer

class VersionUpdateNotification(
    val context: Context,
    val versionInfo: CheckVersionInfo
) : NotificationBase(context) {

    /**
     * The receiving side must deserialize this JSON back into CheckVersionInfo with a compatible
     * serializer.
     */
    override fun createExtras(): Bundle = Bundle().apply {
        putString(StringDecoder.decode("", ""), JsonSerializer.instance().toJson(versionInfo))
    }

    override fun getTargetActivity(): Class<out Activity>? = VerUpdatePushActivity::class.java

    override fun createLayout64(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notify_ver_update_64)

    override fun createNormalView(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notify_ver_update_64)

    override fun createLayoutHead(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notify_ver_update_head)

    override fun createNormalView31(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notify_ver_update_normal_31)
}
