/*
 * Builds the blood pressure notification, showing the latest reading and how long ago it was
 * taken, or a first-measurement prompt when there is no reading. Each layout factory inflates its
 * layout, calls bindPressureViews and then sets its add or add-now label. The extras carry the
 * reading as JSON under EXTRA_ENTITY_KEY for PressurePushActivity.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.notification.item.PressurePushActivity
import json.JsonSerializer
import notification.NotificationBase
import strings.StringDecoder
import time.TimeFormatter

class PressureNotification(
    @JvmField val context: Context,
    @JvmField val pressureEntity: BloodPressureEntity?
) : NotificationBase(context) {
    override fun getTargetActivity(): Class<out Activity>? = PressurePushActivity::class.java

    override fun createExtras(): Bundle {
        val extras = Bundle()
        // With no reading the key is left out entirely, so a reader of the extras finds no entry
        // for it.
        if (pressureEntity != null) {
            extras.putString(EXTRA_ENTITY_KEY, JsonSerializer.toJson(pressureEntity))
        }
        return extras
    }

    override fun createLayout64(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_pressure_64)
        bindPressureViews(remoteViews)
        remoteViews.setTextViewText(R.id.tv_add, context.getString(R.string.blood_pressure_Add))


        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_pressure_normal)
        bindPressureViews(remoteViews)
        remoteViews.setTextViewText(R.id.tv_add_now, context.getString(R.string.blood_pressure_AddNow))
        return remoteViews
    }

    override fun createLayoutHead(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_pressure_head)
        bindPressureViews(remoteViews)
        remoteViews.setTextViewText(R.id.tv_add, context.getString(R.string.blood_pressure_Add))
        return remoteViews
    }

    override fun createNormalView31(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_pressure_normal_sdk_31)
        bindPressureViews(remoteViews)
        remoteViews.setTextViewText(R.id.tv_add_now, context.getString(R.string.blood_pressure_AddNow))
        return remoteViews
    }

    fun bindPressureViews(remoteViews: RemoteViews) {
        // The local copy lets the compiler smart-cast the nullable property inside the branch
        // below.
        val pressureEntity = pressureEntity
        if (pressureEntity != null) {
            // Both values get the t1 color and the divider line is made visible. Without a
            // reading, none of these views are touched and they keep their layout state.
            val primaryColor = ContextCompat.getColor(context, R.color.t1)
            remoteViews.setTextViewText(
                R.id.tv_value_contract, pressureEntity.contract.toString())
            remoteViews.setTextColor(R.id.tv_value_contract, primaryColor)
            remoteViews.setTextViewText(
                R.id.tv_value_diastole, pressureEntity.diastole.toString())
            remoteViews.setTextColor(R.id.tv_value_diastole, primaryColor)
            remoteViews.setViewVisibility(R.id.iv_line, View.VISIBLE)
            // Elapsed time is in milliseconds since the reading's timestamp; for example, a
            // reading stored 90 minutes ago gives 5,400,000. TimeFormatter turns that into text
            // along with the localized days word, and the result fills the LastMeasureTime format
            // string.
            val elapsed = System.currentTimeMillis() - pressureEntity.addTimeStamp
            val formattedElapsed = TimeFormatter.formatElapsed(elapsed,
                context.getString(R.string.blood_pressure_Days))
            remoteViews.setTextViewText(R.id.tv_time_date, context.getString(
                R.string.blood_pressure_LastMeasureTime, formattedElapsed))
        } else {
            remoteViews.setTextViewText(
                R.id.tv_time_date, context.getString(R.string.blood_pressure_FirstMessure))
        }
    }

    companion object {
        /**
         * The key is decoded once, when the class loads, and every instance shares it as the
         * extras key.
         */
        @JvmField
        val EXTRA_ENTITY_KEY: String = StringDecoder.decode("", "")

    }
}
