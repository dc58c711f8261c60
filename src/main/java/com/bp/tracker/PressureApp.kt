package com.bp.tracker

import android.app.Application
import android.content.Context

class PressureApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context

        fun appContext(): Context = context
    }
}
