/*
 * Builds the medication reminder views from a pair holding a dose time entity and its treatment
 * record. Each layout override inflates its own medicine layout and calls bindContent to show the
 * time and the treatment name. The normal and Android 12 style views also wire tv_later through
 * bindLaterButton. getTargetActivity returns null rather than an activity class, and no extras are
 * added.
 */
package app.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import strings.StringDecoder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.bp.tracker.service.LiveServiceNormal
import notification.NotificationBase
import time.TimeFormatter

class MedicationNotification(val context: Context, val medication: Pair<MedicationTimeEntity, TreatmentsWithAll> ) :NotificationBase(context)
{
    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createLayout64(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_64)
        bindContent(views)
        return views
    }

    override fun createExtras(): Bundle = Bundle()

    override fun createNormalView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal)
        bindContent(views)
        bindLaterButton(views)
        return views
    }

    override fun createLayoutHead(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_head)
        bindContent(views)
        return views
    }

    override fun createNormalView31(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal_31)
        bindContent(views)
        bindLaterButton(views)
        return views
    }

    fun bindLaterButton(views: RemoteViews)
    {
        // Request code 10001 keeps this PendingIntent apart from the measurement one (10000),
        // which is aimed at the same service. The extra carries ServiceMode.medication.
        val pendingIntent = PendingIntent.getService(context, 10001, Intent(context, LiveServiceNormal::class.java).apply {
            putExtra(StringDecoder.decode("", ""), LiveServiceNormal.Companion.ServiceMode.medication)
        }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.tv_later,pendingIntent)
    }

    fun bindContent(views: RemoteViews)
    {
        // The time comes from medication.first.time through TimeFormatter.format, and the name
        // comes from the treatment held in medication.second.
        views.setTextViewText(R.id.tv_time, TimeFormatter.format(medication.first.time, StringDecoder.decode("", "")))
        views.setTextViewText(R.id.tv_name,medication.second.treatment.name)
    }
}
