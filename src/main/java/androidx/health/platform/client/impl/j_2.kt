package androidx.health.platform.client.impl

import admob.AdPaidConverter
import admob.AdmobNativeAd
import android.content.Context
import android.os.RemoteException
import android.view.View
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.request.ReadDataRequest
import androidx.health.platform.client.service.IHealthDataService
import cache.FileFetcher
import com.applovin.exoplayer2.ak_2
import com.applovin.exoplayer2.l.p_2
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.ui.widget.MedicationReminderCard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.ad.model.AdPaid
import config.ConfigLoader
import future.UpsertCallback
import guard.SyncGuard
import listener.CallbackListener
import loader.AdLoader
import media.MediaPreloader
import media.MediaSource
import operation.AggregateOperation
import java.io.File

class j_2(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int) : RemoteFutureOperation, p_2.a_2, CallbackListener, FileFetcher.Callback, SyncGuard.ResultListener, ListenerSet.Event<Any?>, OnPaidEventListener, ConfigLoader.Callback {
    override fun execute(): Any? {
        (target as AggregateOperation).store.processAll(payload as Iterable<*>)
        return null
    }

    override fun invoke(input: Any?) {
        when (kind) {
            2 -> com.applovin.exoplayer2.a.a_2.g0(target as com.applovin.exoplayer2.a.b_2.a_2, payload as ak_2?, input as com.applovin.exoplayer2.a.b_2?)
            3 -> com.applovin.exoplayer2.a.a_2.c(target as com.applovin.exoplayer2.a.b_2.a_2, payload as String?, input as com.applovin.exoplayer2.a.b_2?)
            7 -> DefaultAnalyticsCollector.v(target as AnalyticsListener.EventTime?, payload as PlaybackException?, input as AnalyticsListener?)
            8 -> DefaultAnalyticsCollector.h(target as AnalyticsListener.EventTime?, payload as VideoSize?, input as AnalyticsListener?)
            else -> DefaultAnalyticsCollector.o0(target as AnalyticsListener.EventTime?, payload as Exception?, input as AnalyticsListener?)
        }
    }

    @Throws(RemoteException::class)
    override fun execute(service: Any?, request: UpsertCallback?) {
        when (kind) {
            0 -> ServiceBackedHealthDataClient.r(target as ServiceBackedHealthDataClient?, payload as RequestProto.GetChangesRequest?, service as IHealthDataService?, request)
            else -> ServiceBackedHealthDataClient.i(target as ServiceBackedHealthDataClient?, payload as ReadDataRequest?, service as IHealthDataService?, request)
        }
    }


    override fun onPaidEvent(value: AdValue) {
        val ad = target as AdmobNativeAd
        val nativeAd = payload as NativeAd
        nativeAd.getResponseInfo()
        val adPaid: AdPaid = AdPaidConverter.convert(3, value)
        ad.onAdPaid(adPaid)
        ad.trackAdPaid(adPaid)
    }

    override fun onLoaded(list: List<*>?) {
        val loader = target as AdLoader
        val context = payload as Context
        androidx.appcompat.widget.d_2.g(StringBuilder().append("["), loader.name, "", "algorithm")
        if (loader.secondaryItems.isEmpty()) {
            androidx.appcompat.widget.d_2.g(android.support.v4.media.b_2.f("["), loader.name, "", "algorithm")
            loader.finishSecondary(false, false)
        } else {
            loader.loadItems(context, loader.secondaryItems, true, false, false)
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val medicationReminderCard = target as MedicationReminderCard.DayAdapter
        val reminderCard = payload as MedicationReminderCard
        medicationReminderCard.selectedPosition = position
        val list = medicationReminderCard.items[position].times as List<MedicationTimeEntity?>
        MedicationReminderCard.getTimeAdapter(reminderCard).setList(list)
        MedicationReminderCard.getTimeAdapter(reminderCard).notifyDataSetChanged()
        medicationReminderCard.notifyDataSetChanged()
    }

    override fun onFileReady(file: File) {
        val slave = target as MediaPreloader.Slave
        val source = payload as MediaSource
        slave.source = source
        slave.file = file
        val runnable = slave.onReady
        if (runnable != null) {
            runnable.run()
        }
    }
}
