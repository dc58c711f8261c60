package androidx.health.platform.client.impl

import ae.AdPaidConverter
import ae.AdPaidListenerHolder
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.service.IHealthDataService
import androidx.privacysandbox.ads.adservices.java.internal.a
import b9.HealthDataRequest
import app.analytics.AnalyticsManager
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.heartrate.HeartRateActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.jalvator.ads.admanager.log.AdLog
import strings.StringDecoder
import h9.AggregateOperation
import j9.TaskGuard
import kh.LocationProvider
import kotlinx.coroutines.Deferred
import t2.ResponseListener
import t2.ResponseResult
import v9.UpsertCallback
import z6.CallbackListener

class OperationHandler(
    val first: Any,
    val second: Any,
    val kind: Int,
) :
    RemoteFutureOperation<Any?, Any?>,
    TaskGuard.ResultListener,
    CallbackListener,
    ListenerSet.Event<Any>,
    OnPaidEventListener,
    ResponseListener,
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as HeartRateRecordAdapter).let { recordAdapter ->
            when ((recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).type) {
                DataType.Data -> {
                    (recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).entity?.let {
                        HeartRateRecordDetailsActivity.start(
                            second as HeartRateHistoryActivity,
                            it.cid,
                            HeartRateRecordDetailsActivity.Extra.HISTORY
                        )
                    }
                }

                DataType.ADD -> {
                    AnalyticsManager.instance.logEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        false
                    )
                    HeartRateActivity.start(
                        second as HeartRateHistoryActivity,
                        HeartRateActivity.Extra.HISTORY
                    )
                }

                else -> {}
            }
        }
    }

    override fun execute(): Any? = (first as AggregateOperation).let { operation ->
        operation.repository.process(
            second as HealthDataRequest
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        a(
            first as Deferred<Any?>,
            second,
            completer
        )

    override fun onPaidEvent(value: AdValue) {
        (first as AdPaidListenerHolder).let { holder ->
            val ad = second as AdManagerInterstitialAd
            AdLog.d(holder.adapter.tag, "The ad was onPaidEvent.")
            ad.responseInfo
            val type = 2
            val paid = AdPaidConverter.convert(type, value)
            holder.adapter.onAdPaid(paid)
            holder.adapter.reportAdPaid(paid)
        }
    }

    override fun onResponse(result: ResponseResult) {
        (first as LocationProvider).let {
            val activityRecord = (second as LocationProvider.ActivityRecord)
            val type = -2
            val message = result.toString()
            it.reportResult(
                activityRecord,
                type,
                message
            )
        }
    }

    override fun execute(service: Any?, future: UpsertCallback<Any?>) {
        ServiceBackedHealthDataClient.h(
            first as ServiceBackedHealthDataClient,
            second as ReadDataRangeRequest,
            service as IHealthDataService,
            future
        )
    }

    override fun invoke(listener: Any) = when (kind) {
        4 -> DefaultAnalyticsCollector.O(
            first as AnalyticsListener.EventTime,
            second as MediaMetadata,
            listener as AnalyticsListener
        )

        5 -> DefaultAnalyticsCollector.l0(
            first as AnalyticsListener.EventTime,
            second as DecoderCounters,
            listener as AnalyticsListener
        )

        else -> DefaultAnalyticsCollector.m0(
            first as AnalyticsListener.EventTime,
            second as String,
            listener as AnalyticsListener
        )
    }
}
