/*
 * For type 1, decides whether a new app version should be announced, posts the matching events on
 * the application-wide event bus, then starts an update check for the activity. The decision and
 * the checker both read the version info held in the shared ObjectRef, while the separate info
 * argument goes only to the update listener. Other type values do nothing.
 */
package com.applovin.exoplayer2.h

import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.main.UpdateCallbacks
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.ForceUpdateEvent
import events.MainTriggerEvent
import repository.VersionStore
import kotlin.jvm.internal.Ref.ObjectRef
import strings.StringDecoder
import app.update.UpdateChecker

class QuadDispatchRunnable(
    val infoHolder: Any?,
    val versionStore: Any?,
    val activity: Any?,
    val info: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val holder = infoHolder as ObjectRef<*>
                val versionRecords = versionStore as VersionStore
                val mainActivity = activity as MainActivity
                val checkVersionInfo = info as CheckVersionInfo?
                // A forced update, or an optional one whose version was not skipped, is announced first
                var showUpdate = false
                // Example: a non-forced new version 42 that the store has already recorded stays
                // silent, the same version unrecorded is announced, and a forced new version is
                // announced whatever the store holds.
                val current = holder.element as CheckVersionInfo?
                if (current != null && current.hasNewVersion()) {
                    showUpdate = current.isForce()
                }
                if (!showUpdate) {
                    val optional = holder.element as CheckVersionInfo?
                    if (optional != null && optional.hasNewVersion() && optional.isNotForce) {
                        showUpdate = !versionRecords.isVersionRecorded(optional.versionCode.toString())
                    }
                }
                // Both events are posted for either kind of update, each keyed by its event class
                // name on the bus from the application-scope provider.
                if (showUpdate) {
                    val triggerEvent = MainTriggerEvent(MainActivity.Trigger.NEW_VERSION, true)
                    val provider = ApplicationScopeViewModelProvider
                    val core = provider.provideViewModel() as EventBusCore
                    val name = MainTriggerEvent::class.java.name
                    core.postEvent(name, triggerEvent)
                    val updateEvent = ForceUpdateEvent(true)
                    val core1 = provider.provideViewModel() as EventBusCore
                    val name1 = ForceUpdateEvent::class.java.name
                    core1.postEvent(name1, updateEvent)
                }
                // The holder must hold version info here even when nothing was announced, or the
                // !! throws.
                val checkInfo = holder.element!! as CheckVersionInfo
                val channel = StringDecoder.decode("", "")
                val updateListener = UpdateCallbacks.UpdateListener(holder, checkVersionInfo)
                val updateChecker = UpdateChecker(
                    mainActivity,
                    checkInfo,
                    channel,
                    updateListener
                )
                // The checker is kept on the activity before checkUpdate runs.
                mainActivity.updateChecker = updateChecker
                updateChecker.checkUpdate()
            }
            // 0, 2 and the last were AppLovin's, ExoPlayer's and ironSource's own lambdas merged here: they go
        }
    }
}
