package androidx.health.platform.client.impl

import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.RemoteException
import android.view.View
import androidx.core.util.Pair
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.request.UpsertDataRequest
import androidx.health.platform.client.service.IHealthDataService
import config.AdFlags
import app.analytics.AnalyticsManager
import appevents.AppEventGate
import appevents.AppEventSender
import billing.ProductDetailsListener
import com.android.billingclient.api.i_2
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.l.p_2
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityAddPressureBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.model.PressureBean
import com.bp.tracker.model.ScienceBean
import com.bp.tracker.network.entity.resp.ProductGoods
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.tracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.tracker.ui.activity.sleep.SleepFaqFragment
import com.bp.tracker.ui.adapter.PressureAdapter
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bp.tracker.ui.fragment.home.HomeFragment
import com.bp.tracker.ui.fragment.home.PressureFragment
import com.bp.tracker.ui.fragment.news.NewsFragment
import com.bp.tracker.ui.widget.NumberPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.facebook.internal.o_2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.ListenerSet
import common.Priority
import concurrent.UpsertCallback
import crash.CrashGuard
import event.SwitchTabEvent
import events.DroppedEvent
import listener.CallbackListener
import listener.ItemChildClickListener
import pay.BillingHelper
import settings.UserSettingsStore
import store.RecordsDbHelper
import store.SimpleStoredRecord
import sync.TransactionGuard
import strings.StringDecoder
import transport.HealthDataRequest
import upload.AggregateOperation
import java.util.HashMap

/**
 * Shared callback object; [type] selects which action the callback methods run.
 */
class h_2(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val type: Int,
) : RemoteFutureOperation<IHealthDataService, Any>,
    p_2.a_2<Any>,
    ProductDetailsListener,
    ItemChildClickListener,
    NumberPicker.OnValueChangeListener,
    CallbackListener,
    AppEventGate.Callback,
    TransactionGuard.ResultListener<Any?>,
    RecordsDbHelper.DbFunction<Any, Any>,
    ListenerSet.Event<Any> {
    override fun apply(o: Any): Any {
        val recordsDbHelper = receiver as RecordsDbHelper
        val request = argument as HealthDataRequest
        val db = o as SQLiteDatabase
        val startTimeResults = recordsDbHelper.loadRecords(db, request, recordsDbHelper.config.loadBatchSize())
        for (intervalOperator in Priority.values()) {
            if (intervalOperator != request.priority()) {
                val remainingPageSize = recordsDbHelper.config.loadBatchSize() - startTimeResults.size
                if (remainingPageSize <= 0) {
                    break
                }
                startTimeResults.addAll(recordsDbHelper.loadRecords(
                    db,
                    request.withPriority(intervalOperator),
                    remainingPageSize
                ))
            }
        }
        // Fetch the metadata of the loaded records.
        val metaDataMap = HashMap<Long, Set<RecordsDbHelper.MetadataEntry>>()
        val sb = StringBuilder("")
        for (i in startTimeResults.indices) {
            sb.append(startTimeResults[i].id())
            if (i < startTimeResults.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val cursor = db.query(
            "",
            arrayOf("",
                "",
                ""),
            sb.toString(),
            null,
            null,
            null,
            null,
        )
        RecordsDbHelper.readCursor(cursor, androidx.constraintlayout.core.state.a_2(metaDataMap, 7))
        for (i in startTimeResults.indices) {
            val record = startTimeResults[i]
            // Merge the metadata with the record.
            if (!metaDataMap.containsKey(record.id())) {
                continue
            }
            val builder = record.payload().toBuilder()
            for (metaData in metaDataMap[record.id()]!!) {
                builder.addMetadata(metaData.key, metaData.value)
            }
            startTimeResults[i] = SimpleStoredRecord(
                record.id(), record.request(), builder.build()
            )
        }
        return startTimeResults
    }

    override fun onDiastoleChanged(i:Int){
        receiver as AddPressureActivity
        argument as ActivityAddPressureBinding
        
        receiver.bloodPressure?.diastole = i
        receiver.refreshPreview()
        argument.maskView.visibility = View.GONE
        AdFlags.notifyValueChanged()

    }

    override fun onBillingProductsQueried(
        success: Boolean, productDetails: MutableList<i_2?>,
    ) {
        val goodsTypeList = receiver as List<ProductGoods>?
        val onSuccess = argument as Runnable
        if (success) {
            // 缓存ProductDetails
            for (productDetail in productDetails) {
                if (productDetail != null) {
                    BillingHelper.productDetailsMap.put(productDetail.c, productDetail)
                }
            }
            if (goodsTypeList != null) {
                for (goodsType in goodsTypeList) {
                    when (goodsType.productType) {
                        1 -> {
                        }

                        else -> {
                            val productDetail: i_2? =
                                BillingHelper.productDetailsMap.get(goodsType.productId)
                            if (productDetail == null) {
                                continue
                            }
                            val pricing: i_2.a_2? =
                                productDetail.a()
                            goodsType.currency = if (pricing?.b != null) pricing.b else goodsType.currency
                            goodsType.formattedPrice = if (pricing?.a != null) pricing.a else ""

                        }
                    }
                }
            }
            onSuccess.run()
        }
    }

    override fun onTreatmentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        receiver as TreatmentListActivity
        argument as TreatmentListActivity.RvAdapter

        TreatmentListActivity.handleItemClick(receiver, argument, position)
    }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            7 -> {
                val adapter = receiver as SleepFaqFragment.FaqAdapter
                val fragment = argument as SleepFaqFragment
                val article = (adapter.data[position] as SleepFaqFragment.FaqItem).article
                article?.run {
                    fragment.run {
                        val cover = view.findViewById<View>(R.id.iv_cover)
                        val pair = Pair(cover, StringDecoder.decode("", "") + article.id)
                        SleepFaqDetailActivity.start(hostActivity(), article, pair)
                    }
                }

            }

            8 -> {
                val adapter = receiver as ScienceAdapter
                val fragment = argument as HomeFragment
                val item = adapter.getItem(position) as ScienceBean
                if (item.type == DataType.Data) {

                    item.articles?.let {
                        val image = view.findViewById<View>(R.id.iv_bg)

                        val rect = Rect()
                        try {
                            image.getLocalVisibleRect(rect)
                        } catch (ex: Exception) {
                            // nothing
                        }

                        fragment.run {
                            if (rect.height() == view.height) {
                                val pair = Pair(image, StringDecoder.decode("", "") + it.id)
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Home, pair)
                            } else {
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Home)
                            }
                        }

                    }
                } else if (item.type == DataType.More_Science || item.type ==  DataType.More) {
                    val event = SwitchTabEvent(MainActivity.Tab.NEWS, MainActivity.SubPage.SCIENCE)
                    val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                    val name = SwitchTabEvent::class.java.name
                    core.postEvent(name, event)
                    fragment.run {
                        MainActivity.start(hostActivity())
                    }
                }
            }

            9 -> {
                val adapter = receiver as PressureAdapter
                val fragment = argument as PressureFragment

                if ((adapter.getItem(position) as PressureBean).type == DataType.Data) {
                    fragment.run {
                        AddPressureActivity.start(
                            hostActivity(),
                            AddPressureActivity.Mode.EDIT,
                            (adapter.getItem(position) as PressureBean).blood
                        )
                    }
                } else if ((adapter.getItem(position) as PressureBean).type == DataType.More) {
                    AnalyticsManager.logLocalEventWithParams(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    )
                    PressureHistoryActivity.start(fragment.hostActivity(), true)
                }
            }

            else -> {
                val adapter = receiver as ScienceAdapter
                val fragment = argument as NewsFragment

                if ((adapter.getItem(position) as ScienceBean).type == DataType.Data) {

                    (adapter.getItem(position) as ScienceBean).articles?.let {
                        val image = view.findViewById<View>(R.id.iv_bg)

                        val rect = Rect()
                        try {
                            image.getLocalVisibleRect(rect)
                        } catch (ex: Exception) {
                            // nothing
                        }

                        fragment.run {
                            if (rect.height() == view.height) {
                                val pair = Pair(image, StringDecoder.decode("", "") + it.id)
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Health, pair)
                            } else {
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Health)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun sendAppEvent() {
        val settings = receiver as o_2?
        val eventName = argument as String
        if (CrashGuard.isBlocked(AppEventSender::class.java)) {
            return
        }
        try {
            var overrideAppIdConfig = (settings != null && settings.h)
            var sensitiveParamsEnabled = false
            if (!CrashGuard.isBlocked(UserSettingsStore::class.java)) {
                try {
                    UserSettingsStore.initialize()
                    sensitiveParamsEnabled = UserSettingsStore.autoLogSetting.isEnabled()
                } catch (th: Throwable) {
                    CrashGuard.handle(th, UserSettingsStore::class.java)
                }
            }
            // Sent only when both the app settings flag and the user setting allow it.
            if (overrideAppIdConfig && sensitiveParamsEnabled) {
                AppEventSender.send(
                    eventName
                )
            }
        } catch (th: Throwable) {
            CrashGuard.handle(th, AppEventSender::class.java)
        }
    }

    @Throws(RemoteException::class)
    override fun execute(service: IHealthDataService, callback: UpsertCallback<Any>) {
        when (type) {
            0 -> {
                ServiceBackedHealthDataClient.g(
                    receiver as ServiceBackedHealthDataClient,
                    argument as UpsertDataRequest, service,
                    callback
                )
            }

            else -> {
                ServiceBackedHealthDataClient.j(
                    receiver as ServiceBackedHealthDataClient,
                    argument as RequestProto.UnregisterFromDataNotificationsRequest,
                    service,
                    callback
                )
            }
        }
    }

    override fun execute(): Any? {
        val thisRef = receiver as AggregateOperation
        val dataPoints = argument as Map<*, *>
        for (entry in dataPoints.entries) {
            thisRef.store.recordDropped(
                (entry.value as Int).toInt(),
                DroppedEvent.Reason.INVALID_PAYLOD,
                entry.key as String
            )
        }
        return null
    }

    override fun invoke(listener: Any) {
        when (type) {
            3 -> {
                com.applovin.exoplayer2.a.a_2.V(
                    receiver as com.applovin.exoplayer2.a.b_2.a_2,
                    argument as ac_2,
                    listener as com.applovin.exoplayer2.a.b_2,
                )
            }
            2 ->{
                com.applovin.exoplayer2.a.a_2.G(
                    receiver as com.applovin.exoplayer2.a.b_2.a_2,
                    argument as com.applovin.exoplayer2.c.e_2,
                    listener as com.applovin.exoplayer2.a.b_2,
                )
            }

            14 -> {
                DefaultAnalyticsCollector.D(
                    receiver as AnalyticsListener.EventTime,
                    argument as Metadata,
                    listener as AnalyticsListener,
                )
            }
            else -> {
                DefaultAnalyticsCollector.a(
                    receiver as AnalyticsListener.EventTime,
                    argument as Exception,
                    listener as AnalyticsListener,
                )
            }
        }
    }

}
