package com.bp.tracker.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

// The resident service behind the quick-entry notification (the notification step completes it)
class LiveServiceNormal : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun start(context: Context?, mode: String?) {
            context ?: return
            context.startService(Intent(context, LiveServiceNormal::class.java).putExtra("mode", mode))
        }
    }
}
