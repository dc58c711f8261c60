/*
 * Builds a reminder notification that displays a count and passes the same count as an int extra
 * to RemindTakePushActivity. All four layout factories bind only tv_count. createNormalView31
 * reuses the normal layout and adapts it instead of inflating its own.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.notification.item.RemindTakePushActivity
import notification.NotificationBase
import strings.StringDecoder

class RemindTakeNotification(@JvmField val context: Context, @JvmField val takeCount: Int) :
  NotificationBase(context) {

  override fun getTargetActivity(): Class<out Activity>? = RemindTakePushActivity::class.java

  override fun createExtras(): Bundle {
    val extras = Bundle()
    // The count is stored as an int, not as text, under the key from StringDecoder.
    extras.putInt(StringDecoder.decode("", ""), takeCount)
    return extras
  }

  override fun createLayout64(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_remind_take_64)
    bindRemindViews(remoteViews)
    return remoteViews
  }

  override fun createNormalView(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_remind_take_normal)
    bindRemindViews(remoteViews)
  return remoteViews
  }

  override fun createLayoutHead(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_remind_take_head)
    bindRemindViews(remoteViews)
    return remoteViews
  }

  override fun createNormalView31(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_remind_take_normal)
    bindRemindViews(remoteViews)
    // Clearing the ll_root padding and hiding rl_top lets the normal layout serve
    // createNormalView31. tv_count still shows the plain number; for example, a takeCount of 3
    // shows "3".
    remoteViews.setViewPadding(R.id.ll_root, 0, 0, 0, 0)
    remoteViews.setViewVisibility(R.id.rl_top, View.GONE)
    return remoteViews
  }

  fun bindRemindViews(remoteViews: RemoteViews) {
    remoteViews.setTextViewText(R.id.tv_count, takeCount.toString())
  }
}
