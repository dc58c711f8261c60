package com.bp.tracker.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.bp.tracker.model.PushObject
import coroutine.DispatcherProvider
import kotlinx.coroutines.launch
import notification.ResidentNotification
import strings.StringDecoder

// The resident service: it keeps the quick-entry notification in the foreground (mode normal); the "later" buttons
// of the measure and medication reminders start it with their mode, which lets the reminder go for now.
class LiveServiceNormal : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getSerializableExtra(KEY_MODE) as? ServiceMode ?: ServiceMode.normal) {
            // The reminder's own alarm brings it back later
            ServiceMode.measure, ServiceMode.medication -> stopSelf(startId)
            ServiceMode.normal -> DispatcherProvider.scope.launch {
                val notification = ResidentNotification.sendRedNotification(this@LiveServiceNormal) as? Notification
                if (notification != null) startForeground(PushObject.resident.notifyId, notification)
            }
        }
        return START_STICKY
    }

    companion object {
        // The mode extra's key: the one the reminders' "later" buttons write it under
        val KEY_MODE = StringDecoder.decode("", "")

        enum class ServiceMode { normal, measure, medication }

        fun start(context: Context?, mode: ServiceMode?) {
            context ?: return
            context.startService(Intent(context, LiveServiceNormal::class.java).putExtra(KEY_MODE, mode))
        }
    }
}
