package com.applovin.exoplayer2.h

import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.main.UpdateCallbacks
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import events.ForceUpdateEvent
import events.MainTriggerEvent
import helpers.VersionChecker
import ref.AdLoadState
import strings.StringDecoder
import app.update.UpdateChecker

class QuadDispatchRunnable(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                q_2.a_2.b(p0 as q_2.a_2, p1 as q_2, p2 as j_2, p3 as m_2)
            }
            1 -> {
                val holder = p0 as AdLoadState
                val versionChecker = p1 as VersionChecker
                val mainActivity = p2 as MainActivity
                val checkVersionInfo = p3 as CheckVersionInfo?
                // A forced update, or an optional one whose version was not skipped, is announced first
                var showUpdate = false
                val current = holder.value as CheckVersionInfo?
                if (current != null && current.hasNewVersion()) {
                    val forced = holder.value as CheckVersionInfo?
                    showUpdate = forced != null && forced.isForce()
                }
                if (!showUpdate) {
                    val optional = holder.value as CheckVersionInfo?
                    if (optional != null && optional.isNotForce()) {
                        val latest = holder.value as CheckVersionInfo?
                        showUpdate = !versionChecker.isIgnored(latest?.getVersionCode().toString())
                    }
                }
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
                val checkInfo = holder.value!! as CheckVersionInfo
                val sleepLogs = StringDecoder.decode("", "")
                val checkInfo_info = UpdateCallbacks.UpdateListener(holder, checkVersionInfo)
                val updateChecker = UpdateChecker(
                    mainActivity,
                    checkInfo,
                    sleepLogs,
                    checkInfo_info
                )
                mainActivity.updateChecker = updateChecker
                updateChecker.checkUpdate()
            }
            2 -> {
                MediaSourceEventListener.EventDispatcher.c(
                    p0 as MediaSourceEventListener.EventDispatcher,
                    p1 as MediaSourceEventListener,
                    p2 as LoadEventInfo,
                    p3 as MediaLoadData
                )
            }
            else -> {
                val nativeAd = p0 as LevelPlayNativeAd
                val adapterNativeAdData = p1 as AdapterNativeAdData
                val adapterNativeAdViewBinder = p2 as AdapterNativeAdViewBinder
                val adInfo = p3 as AdInfo?
                nativeAd.e = adapterNativeAdData
                nativeAd.f = adapterNativeAdViewBinder
                val listener: LevelPlayNativeAdListener? = nativeAd.c
                if (listener != null) {
                    listener.onAdLoaded(nativeAd, adInfo)
                }
            }
        }
    }
}
