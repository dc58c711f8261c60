package androidx.health.platform.client.impl

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException

import androidx.health.platform.client.impl.ipc.RemoteOperation
import androidx.health.platform.client.service.IHealthDataService

import anr.AnrReporting
import anr.AnrWatchdog

import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.facebook.appevents.m_2
import com.facebook.appevents.n_2
import com.facebook.internal.f0_2
import com.facebook.internal.p_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import crash.CrashGuard

import feature.BackgroundFeature
import feature.FeatureTasks

import info.VersionComponent

import java.util.concurrent.TimeUnit

import sdk.AppInfo

// Shared callback; n picks the behaviour where several share one method.
class c_2(@JvmField val n: Int):
    RemoteOperation, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2,
    com.facebook.internal.l_2.a_2, Bundleable.Creator, VersionComponent.Extractor {
    companion object{
        @JvmField val t = c_2(0)
        @JvmField val u = c_2(1)
        @JvmField val v = c_2(2)
        @JvmField val w = c_2(3)
        @JvmField val x = c_2(4)
        @JvmField val y = c_2(5)
        @JvmField val z = c_2(6)
        @JvmField val A = c_2(7)
    }
    override fun extract(p0: Any): String {
        val context = p0 as Context
        return if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            ""
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager()
                .hasSystemFeature("android.hardware.type.embedded")
        ) {
            "embedded"
        } else {
            ""
        }
    }

    @Throws(RemoteException::class)
    override fun execute(p0: Any?): Any {
        val syncAgent: IHealthDataService = p0 as IHealthDataService
        return syncAgent.getApiVersion()
    }


    override fun a(p0: Uri, p1: MutableMap<String, MutableList<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        return b0_2.a(this, p0, p1)
    }

    override fun fromBundle_2(p0: Bundle?): com.applovin.exoplayer2.g_2 {
        return ba_2.b(p0)
    }

    override fun fromBundle(p0: Bundle?): Bundleable {
        return DefaultTrackSelector.SelectionOverride.a(p0)
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.i.a_2.b()
    }

    override fun c(p0: Boolean) {
        when(n){
            4 -> {
                if (p0) {
                    if (!CrashGuard.isDisabled(BackgroundFeature::class.java)) {
                        try {
                            try {
                                AppInfo.executor().execute(FeatureTasks.START)
                            } catch (e: Exception) {
                                f0_2.J("", e)
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(e, BackgroundFeature::class.java)
                        }
                    }
                }
            }
            3 -> {
                if (p0 && !CrashGuard.isDisabled(n_2::class.java)) {
                    try {
                        val callback = m_2()
                        p_2.e.add(callback)
                        p_2.d()
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, n_2::class.java)
                    }
                }
            }
            else -> {
                if (p0) {
                    synchronized(AnrReporting::class.java) {
                        if (!CrashGuard.isDisabled(AnrReporting::class.java)) {
                            try {
                                // Starts only once
                                if (!AnrReporting.started.getAndSet(true)) {
                                    if (AppInfo.isInitialized()) {
                                        AnrReporting.sendReports()
                                    }
                                    if (!CrashGuard.isDisabled(AnrWatchdog::class.java)) {
                                        try {
                                            AnrWatchdog.executor.scheduleWithFixedDelay(AnrWatchdog.checkTask, 0L, 500, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            CrashGuard.handle(e, AnrWatchdog::class.java)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handle(e, AnrReporting::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

}
