package com.bp.tracker.ui.activity.main

import com.bp.tracker.model.CheckVersionInfo
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.MainTriggerEvent
import kotlin.jvm.internal.Ref.ObjectRef

object UpdateCallbacks {
    // The update prompt's end: unless an update started, the main screen's new-version trigger goes off
    class UpdateListener(private val holder: ObjectRef<*>, private val info: CheckVersionInfo?) : (Boolean) -> Unit {
        override fun invoke(updating: Boolean) {
            if (updating) return
            val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
            core.postEvent(MainTriggerEvent::class.java.name, MainTriggerEvent(MainActivity.Trigger.NEW_VERSION, false))
        }
    }
}
