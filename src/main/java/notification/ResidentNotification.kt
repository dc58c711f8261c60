/*
 * Builds a persistent notification with three tappable areas for blood pressure, heart rate and
 * blood sugar, plus a red marker on at most one of them. Every layout factory inflates a
 * RemoteViews and passes it through bindClickIntents, which attaches one pending intent per area
 * and sets marker visibility from redLevel. The companion's sendRedNotification creates the
 * channel first, asks NotificationState.residentRedType which area to mark, then shows the
 * notification with PushObject.resident and returns the second element of the result.
 */
package notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject
import strings.StringDecoder
import logging.Logger
import app.repository.FunType

class ResidentNotification(
    val context: Context,
    val redLevel: FunType? = null
) : NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * The API 31 view, the normal view and createLayout64 all use the same 64 layout; only
     * createLayoutHead uses a different one.
     */
    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_resident_all_64).apply {
            bindClickIntents(this)
        }
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_resident_all_64).apply {
            bindClickIntents(this)
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_resident_all_head).apply {
            bindClickIntents(this)
        }
    }

    override fun createLayout64(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_resident_all_64).apply {
            bindClickIntents(this)
        }
    }

    /**
     * Each call returns a new bundle, so every area in bindClickIntents can add its own type entry
     * without touching the others.
     */
    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString(StringDecoder.decode("", ""), FunType.BLOOD_PRESSURE.key)
            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    fun bindClickIntents(views: RemoteViews) {
        // The default type entry is overwritten with this area's key, so each intent carries the
        // type it opens.
        val pressureExtras = createExtras().apply { putString(StringDecoder.decode("", ""), FunType.BLOOD_PRESSURE.key) }
        // copy keeps the shared PushObject.resident unchanged, and the offsets of 1, 2 and 3 give
        // the three intents different ids; a resident notifyId of 100 yields 101, 102 and 103.
        val pressureType = PushObject.resident.copy()
        pressureType.notifyId = pressureType.notifyId + 1
        views.setOnClickPendingIntent(
            R.id.ll_pressure,
            PendingIntentHelper.create(
                context,
                pressureType,
                pressureExtras
            )
        )

        val heartRateExtras = createExtras().apply { putString(StringDecoder.decode("", ""), FunType.HEART_RATE.key) }
        val heartRateType = PushObject.resident.copy()
        heartRateType.notifyId = heartRateType.notifyId + 2
        views.setOnClickPendingIntent(
            R.id.ll_heart_rate,
            PendingIntentHelper.create(
                context,
                heartRateType,
                heartRateExtras
            )
        )

        val sugarExtras = createExtras().apply { putString(StringDecoder.decode("", ""), FunType.BLOOD_SUGAR.key) }
        val sugarType = PushObject.resident.copy()
        sugarType.notifyId = sugarType.notifyId + 3
        views.setOnClickPendingIntent(
            R.id.ll_sugar,
            PendingIntentHelper.create(
                context,
                sugarType,
                sugarExtras
            )
        )

        // All markers are hidden first, so at most one is visible, and a null or unmatched
        // redLevel leaves all three hidden.
        views.setViewVisibility(R.id.iv_pressure_red, View.GONE)
        views.setViewVisibility(R.id.iv_heart_red, View.GONE)
        views.setViewVisibility(R.id.iv_sugar_red, View.GONE)
        when (redLevel) {
            FunType.BLOOD_PRESSURE -> views.setViewVisibility(R.id.iv_pressure_red, View.VISIBLE)
            FunType.HEART_RATE -> views.setViewVisibility(R.id.iv_heart_red, View.VISIBLE)
            FunType.BLOOD_SUGAR -> views.setViewVisibility(R.id.iv_sugar_red, View.VISIBLE)
            else -> Unit
        }
    }

    companion object {
        fun createChannel(context: Context) {
            // Notification channels exist only from Android O onward; on older versions this does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.create(
                    context,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    NotificationManager.IMPORTANCE_DEFAULT,
                    true,
                    false,
                    false
                )
            }
        }

        /**
         * Suspends because residentRedType reads the database, and the channel is created before
         * the notification is posted.
         */
        suspend fun sendRedNotification(context: Context): Any? {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            createChannel(context)
            val redType = NotificationState.residentRedType()
            Logger.log(StringDecoder.decode("", "") + redType?.key, StringDecoder.decode("", ""))

            return ResidentNotification(context, redType).showNotification(
                PushObject.resident,
                false,
                source = StringDecoder.decode("", ""),
            ).second
        }
    }
}
