// Stands in for the maker's in-house MVVM library (com.frame.mvvm, not published): the application at hand.
package com.frame.mvvm.base

import android.app.ActivityThread
import android.app.Application

object Ktx {
    val app: Application
        get() = ActivityThread.currentApplication()
}
