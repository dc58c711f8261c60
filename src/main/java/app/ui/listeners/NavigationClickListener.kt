/*
 * Implements a navigation click listener that picks its action from a type integer over a single
 * Context. Type 0 logs an event and asks TreatmentListActivity for notification permission. Type 1
 * opens SleepReportActivity from SleepHomeActivity. Any other value opens the treatment list with
 * HOME as its source.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsManager
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepReportActivity
import notification.NotificationHelper
import strings.StringDecoder

/**
 * 点击事件监听器类
 * 用于处理UI组件的点击事件
 */
class NavigationClickListener : View.OnClickListener {
    val type: Int
    val context: Context

    constructor(
        context: Context,
        type: Int
    ) {
        this.type = type
        this.context = context
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Types 0 and 1 cast the context to a specific activity class, so a different
                // Context throws at click time.
                val activity = context as TreatmentListActivity
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                NotificationHelper.requestPermission(activity)
            }

            1 -> {
                (context as SleepHomeActivity).startActivity(Intent(context, SleepReportActivity::class.java))
            }

            else -> {
                // This branch needs only a plain Context, so it works for any caller.
                TreatmentListActivity.start(context, TreatmentListActivity.Companion.TreatmentSource.HOME)
            }
        }
    }
}
