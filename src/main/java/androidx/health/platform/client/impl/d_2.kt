package androidx.health.platform.client.impl

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder

import androidx.health.platform.client.impl.ipc.Client
import androidx.health.platform.client.service.IHealthDataService


import com.applovin.exoplayer2.b0_2
import com.facebook.internal.f0_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentRegistrar

import crash.CrashGuard

import errorreport.ErrorReport
import errorreport.ErrorReportComparator
import errorreport.ErrorReportFilter
import errorreport.ErrorReportsCallback

import eventstore.EventStore

import info.VersionComponent

import instrument.CrashUtils

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.json.JSONArray

import registrar.TaskContinuation

import restriction.RestrictionRules

import result.TaskResult

import sdk.AppInfo

import state.TaskState

import sync.LockException

// Shared callback; n picks the behaviour where several share one method.
class d_2(@JvmField val n: Int):
    Client.ServiceGetter, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2,
    com.facebook.internal.l_2.a_2, EventStore.Function, Bundleable.Creator, ListenerSet.Event,
    CacheKeyFactory, VersionComponent.Extractor, TaskContinuation, Continuation, SuccessContinuation{
    companion object{
        @JvmField val t = d_2(0)
        @JvmField val u = d_2(1)
        @JvmField val v = d_2(2)
        @JvmField val w = d_2(3)
        @JvmField val x = d_2(4)
        @JvmField val y = d_2(5)
        @JvmField val z = d_2(6)
        @JvmField val A = d_2(7)
        @JvmField val B = d_2(9)
        @JvmField val C = d_2(10)
        @JvmField val D = d_2(11)
        @JvmField val E = d_2(12)
        @JvmField val F = d_2(13)
        @JvmField val G = d_2(14)
        @JvmField val H = d_2(15)
        @JvmField val I = d_2(16)
        @JvmField val J = d_2(17)
        @JvmField val K = d_2(18)
        @JvmField val L = d_2(19)
        @JvmField val M = d_2(20)
        @JvmField val N = d_2(21)
        @JvmField val O = d_2(22)
    }
    override fun getService(binder: IBinder): Any {
        return IHealthDataService.Stub.asInterface(binder)
    }


    override fun apply(p0: Any?): Any? {
        when(n){
            8 -> {
                val ex = p0 as Throwable
                EventStore.DEFAULT_FORMAT
                throw LockException("Timed out while trying to acquire the lock.", ex)
            }
            else -> {
                val cursor = p0 as Cursor

                EventStore.DEFAULT_FORMAT
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }
        }


    }

    override fun then(p0: Task<Any?>): Any {
        TaskState.DEFAULT
        return -1
    }

    override fun then(p0: Any?): Task<Any?> {
        val taskResult = p0 as TaskResult
        return Tasks.forResult(null)
    }

    override fun c(p0: Boolean) {
        when(n){
            5 -> {
                if(p0 && AppInfo.isInitialized()){
                    com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.CrashReport, b0_2.z)
                    com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.ErrorReport, A)
                    com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.AnrReport, c_2.y)
                }
            }
            6 -> {
                if (p0) {
                    if (!CrashGuard.isDisabled(RestrictionRules::class.java)) {
                        try {
                            RestrictionRules.loadRules()
                            val names: HashSet<String>? = RestrictionRules.restrictedNames
                            if (names == null || names.isEmpty()) {
                                val params: HashMap<*, *>? = RestrictionRules.restrictedParams
                                if (params == null || params.isEmpty()) {
                                    RestrictionRules.enabled = false
                                    return
                                }
                            }
                            RestrictionRules.enabled = true
                        } catch (e: Throwable) {
                            CrashGuard.handle(e, RestrictionRules::class.java)
                        }
                    }
                }
            }
            else -> {
                if(p0){
                    if(!AppInfo.isInitialized() || f0_2.D()){
                        return
                    }

                    val e = CrashUtils.reportDir()
                    val listFiles: Array<File> = if (e == null) arrayOf() else e.listFiles(ErrorReportFilter.INSTANCE)
                    val arrayList = ArrayList<ErrorReport>()
                    for (file in listFiles) {

                        val report = ErrorReport(file)
                        if (report.message != null && report.timestamp != null) {
                            arrayList.add(report)
                        }
                    }
                    arrayList.sortWith(ErrorReportComparator.INSTANCE)
                    val jsonArray = JSONArray()
                    var i = 0
                    // Sends at most 1000 reports
                    while (i < arrayList.size && i < 1000) {
                        jsonArray.put(arrayList[i])
                        i++
                    }
                    CrashUtils.sendReports("error_reports", jsonArray, ErrorReportsCallback(arrayList))

                }
            }
        }
    }

    override fun a(p0: Uri, p1: MutableMap<String, MutableList<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        when(n){
            2 -> {
                return com.applovin.exoplayer2.e.b0_2.a(this, p0, p1)
            }
            else -> {
                return com.applovin.exoplayer2.e.b0_2.a(this, p0, p1)
            }
        }

    }

    override fun getComponents(p0: ComponentRegistrar): MutableList<*> {
        return p0.components
    }

    override fun extract(p0: Any): String {
        return FirebaseCommonRegistrar.a(p0 as Context)
    }

    override fun buildCacheKey(p0: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(p0)
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        when(n){
            2 -> {
                return  com.applovin.exoplayer2.e.a.a_2.e()
            }
            else -> {
                return com.applovin.exoplayer2.e.h.c_2.b()
            }
        }

    }

    override fun fromBundle_2(p0: Bundle?): com.applovin.exoplayer2.g_2 {
        when(n){
            1 -> {
                return com.applovin.exoplayer2.b.d_2.b(p0)
            }
            else -> {
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(p0)
            }
        }

    }

    override fun fromBundle(p0: Bundle?): Bundleable {
        when(n){
            10 -> {
                return ExoPlaybackException.a(p0)
            }
            12 -> {
                return Format.a(p0)
            }
            13 -> {
                return PlaybackException(p0)
            }
            14 -> {
                return StarRating.b(p0)
            }
            15 -> {
                return DefaultTrackSelector.Parameters.a(p0)
            }
            16 -> {
                return TrackSelectionParameters.fromBundle(p0)
            }
            else -> {
                return VideoSize.a(p0)
            }
        }

    }

    override fun invoke(p0: Any) {
        return (p0 as Player.Listener).onSeekProcessed()
    }

}
