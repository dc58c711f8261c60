package com.bp.tracker.player

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder

// The service that keeps the sleep music playing with its control notification (the notifications step completes
// it): the current cover art, and the notification's refresh
class PlayerService : Service() {
    var coverBitmap: Bitmap? = null

    fun updateNotification(extra: Any?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
