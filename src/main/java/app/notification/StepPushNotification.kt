/*
 * Builds a step-count notification. stepCount is stored as an Int in the extras under a key from
 * StringDecoder.decode, and every layout gets its title from bindStepTitle, which picks the text
 * by count range. No target activity class is supplied.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import strings.StringDecoder
import notification.NotificationBase

class StepPushNotification(
    val context: Context,
    val stepCount: Int
) : NotificationBase(context) {

    override fun createExtras(): Bundle = Bundle().apply {
        putInt(StringDecoder.decode("", ""), stepCount)
    }

    override fun createLayout64(): RemoteViews = RemoteViews(
        context.packageName, R.layout.notify_step_64
    ).apply {
        bindStepTitle(this)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_step_normal).apply {
            bindStepTitle(this)
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_step_head).apply {
            bindStepTitle(this)
        }
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_step_normal_31).apply {
            bindStepTitle(this)
        }
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * Counts below 10, including negative ones, show the fixed StepsPush text. Counts from 10 to
     * 99 format PushSteps1 with the count followed by a percent sign, so 45 becomes "45%". Counts
     * of 100 or more show PushSteps4. The argument only appears if the PushSteps1 string contains
     * a placeholder.
     */
    fun bindStepTitle(rv: RemoteViews) {
        when {
            stepCount < 10 -> rv.setTextViewText(
                R.id.tv_title,
                context.getString(R.string.blood_pressure_StepsPush)
            )

            stepCount < 100 -> rv.setTextViewText(
                R.id.tv_title,
                context.getString(R.string.blood_pressure_PushSteps1, "$stepCount%")
            )

            else -> rv.setTextViewText(
                R.id.tv_title, context.getString(
                    R.string.blood_pressure_PushSteps4
                )
            )
        }
    }

}
