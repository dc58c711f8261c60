/*
 * Controls the splash step. observe sends fetched remote config pairs to the caller. setEnabled
 * shows the loading view, then either goes on to the next page or first asks for notification
 * permission. Every branch moves on through the same Runnable. The permission branch hands that
 * Runnable to its callback rather than running it directly.
 */
package com.bp.tracker.ui.activity

import ads.AdLogger
import app.config.ValueObserver
import splash.SplashPermissionCallback
import android.os.Build
import android.view.View
import callback.PairCallback
import strings.StringDecoder
import com.ads.base.model.ShowType
import com.bp.tracker.databinding.ActivitySplashBinding
import config.AdFlags
import logging.Logger
import notification.NotificationPermission
import prefs.PrefsHelper
import remote.ConfigFetcher

class SplashFlowCallback(private val activity: SplashSecondBaseActivity) : ValueObserver {
    override fun observe(observer: (Pair<String, String>) -> Unit) {
        // The caller's observer is wrapped in a PairCallback and passed to the remote config
        // fetch.
        ConfigFetcher.fetch(activity, PairCallback(observer))
    }
    override fun setEnabled(enabled: Boolean) {
        (activity.requireBinding() as ActivitySplashBinding).loadingView.visibility = View.VISIBLE
        Logger.log(StringDecoder.decode("", "") + enabled, activity.logTag)
        // Built once so the direct path and the permission callback share the same next-page step.
        val proceed = Runnable { activity.nextPage() }
        // Ask for the notification permission first when it is missing and enabled for the splash
        if (!NotificationPermission.isGranted(activity) && AdFlags.showPermissionOnSplash) {
            // Mix-type ads start loading before any permission prompt.
            AdLogger.load(activity, ShowType.Mix)
            // Notification permission is only requested at runtime from API 33, so older versions
            // go straight on. A stored boolean preference also skips the request.
            if (Build.VERSION.SDK_INT < 33 || PrefsHelper.getBoolean(StringDecoder.decode("", ""), false)) {
                proceed.run()
            } else NotificationPermission.request(activity, SplashPermissionCallback(proceed, activity))
        } else proceed.run()
    }
}
