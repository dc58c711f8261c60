/*
 * When the full-screen ad closes, opens the main screen with this activity's extras, then finishes
 * the language screen.
 */
package com.bp.tracker.ui.activity

import android.content.Intent
import listener.FullScreenAdListener
import config.AdFlags
import com.bp.tracker.ui.activity.main.MainActivity

class LangSelectToMainCallback(private val activity: LangSelectActivity) : FullScreenAdListener() {
    override fun onAdClosed(time: Long, value: Double) {
        activity.startActivity(Intent().apply {
            // Because this runs inside apply, the flags refresh before the intent is started.
            AdFlags.refresh()
            setClass(activity, MainActivity::class.java)
            putExtras(activity.intent)
        })
        activity.finish()
    }
}
