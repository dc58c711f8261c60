package com.bp.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsManager
import com.blankj.utilcode.util.Utils
import lifecycle.ActivityTracker

class PressureApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        // utilcodex starts itself from its manifest's file provider, which is not merged here
        Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker.Holder.INSTANCE)
        AnalyticsManager.start(this)
    }

    companion object {
        // Whether an ad was shown since the app came to the front
        var adActive = false

        lateinit var context: Context

        fun appContext(): Context = context

        // True until the start-up popups' launch delay has passed
        var isLaunching = true

        // Opened for something (a notification, a shortcut: extras given): the start-up popups stay away
        fun shouldSkipPopup(activity: Activity): Boolean = activity.intent.extras?.isEmpty == false
    }
}
