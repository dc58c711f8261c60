package androidx.health.platform.client.impl

import app.analytics.AnalyticsManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Looper
import android.os.RemoteException
import android.view.View
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.request.DeleteDataRangeRequest
import androidx.health.platform.client.service.IHealthDataService
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import billing.GooglePayManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.m_2
import com.applovin.exoplayer2.l.p_2
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import com.bp.tracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.tracker.ui.adapter.BloodGlucoseRecordAdapter
import com.bp.tracker.ui.adapter.NewsAdapter
import com.bp.tracker.ui.fragment.home.HealthFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import concurrent.TaskRunner
import config.ConfigLoader
import event.SwitchTabEvent
import future.UpsertCallback
import guard.SyncGuard
import listener.CallbackListener
import loader.AdLoader
import loader.LoadPrimaryTask
import operation.AggregateOperation
import purchase.QueryTask
import request.HealthDataRequest
import store.EventStore
import strings.StringDecoder

class i_2(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int) : RemoteFutureOperation, p_2.a_2, CallbackListener, SwipeRefreshLayout.OnRefreshListener, SyncGuard.ResultListener, EventStore.DatabaseFunction, ListenerSet.Event<Any?>, ConfigLoader.Callback, com.android.billingclient.api.j_2 {
    override fun execute(): Any? {
        val aggregateOperation = target as AggregateOperation
        return aggregateOperation.store.query(payload as HealthDataRequest)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val recordAdapter = target as BloodGlucoseRecordAdapter
                val bloodGlucoseHistoryActivity = payload as BloodGlucoseHistoryActivity
                if ((recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).type === DataType.Data) {
                    val recordBean = (recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).entity
                    if (recordBean != null) {
                        BloodGlucoseRecordDetailsActivity.Companion.startDetail(bloodGlucoseHistoryActivity, recordBean.getCid(), BloodGlucoseRecordDetailsActivity.Source.HISTORY)
                    }
                } else if ((recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).type === DataType.ADD) {
                    AnalyticsManager.instance.logLocalEventWithParams(StringDecoder.decode("", ""), Pair(StringDecoder.decode("", ""), bloodGlucoseHistoryActivity.source.value))
                    BloodGlucoseRecordDetailsActivity.Companion.startAdd(bloodGlucoseHistoryActivity, BloodGlucoseRecordDetailsActivity.Source.HISTORY)
                }
            }
            else -> {
                val newsAdapter = target as NewsAdapter
                val healthFragment = payload as HealthFragment
                when (newsAdapter.getItem(position).type!!) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        val news = newsAdapter.getItem(position).news
                        if (news != null) {
                            news.read = 1
                            healthFragment.clickedPosition = (if (newsAdapter.hasHeader()) 1 else 0) + position
                            val sources = NewsShowSource.Health
                            if (news.isHasImage && !news.isVoice) {
                                val imageView = view.findViewById<View>(R.id.iv_image)
                                val rect = Rect()
                                try {
                                    imageView.getLocalVisibleRect(rect)
                                } catch (e: Exception) {
                                }
                                // The shared-element transition is used only when the image is fully visible.
                                if (rect.height() == imageView.height) {
                                    val create = androidx.core.util.Pair<View, String>(imageView, StringDecoder.decode("", "") + news.newsId)
                                    NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources, create)
                                } else {
                                    NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources)
                                }
                            } else {
                                newsAdapter.notifyItemChanged(healthFragment.clickedPosition)
                                NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources)
                            }
                        }
                    }
                    DataType.More -> {
                        val event = SwitchTabEvent(MainActivity.Tab.NEWS, MainActivity.SubPage.HEALTH)
                        val eventBusCore = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                        val name = SwitchTabEvent::class.java.name
                        eventBusCore.postEvent(name, event)
                        MainActivity.Companion.start(healthFragment.getHostActivity())
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onLoaded(list: List<*>?) {
        val loader = target as AdLoader
        val context = payload as Context
        androidx.appcompat.widget.d_2.g(StringBuilder().append("["), loader.name, "", "algorithm")
        if (loader.primaryItems.isEmpty()) {
            androidx.appcompat.widget.d_2.g(android.support.v4.media.b_2.f("["), loader.name, "", "algorithm")
            loader.finishPrimary(true, false)
        } else {
            loader.primaryStartTime = System.currentTimeMillis()
            // Off the main thread load directly, otherwise hand the load to a worker.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                loader.loadPrimary(context)
            } else {
                TaskRunner.runInBackground(LoadPrimaryTask(loader, context))
            }
        }
    }

    override fun a(result: com.android.billingclient.api.f_2?, purchases: List<Purchase>?) {
        val googlePayManager = target as GooglePayManager
        val purchaseTypes = payload as MutableMap<String, String>
        val arrayList: MutableList<Purchase> = ArrayList()
        if (result!!.a == 0 && !purchases!!.isEmpty()) {
            arrayList.addAll(purchases)
        }
        try {
            for (purchase in arrayList) {
                purchaseTypes.put(purchase.e()[0] as String, "subs")
            }
            val builder = m_2.a()
            builder.a = "inapp"
            val inAppParams = builder.a()
            googlePayManager.billingClient.f(inAppParams, com.applovin.impl.mediation.debugger.ui.a.k_2(googlePayManager, arrayList, purchaseTypes))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun apply(input: Any): Any {
        val eventStore = target as EventStore
        val healthDataRequest = payload as HealthDataRequest
        val requestId = eventStore.getRequestId(input as SQLiteDatabase, healthDataRequest)
        return if (requestId == null) java.lang.Boolean.FALSE else EventStore.withCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(requestId.toString())), androidx.constraintlayout.core.state.f_2.D) as Boolean
    }


    fun handleQueryResult(result: com.android.billingclient.api.f_2?, skuDetailsList: List<com.android.billingclient.api.i_2>) {
        val billingResponseCode = result!!.a
        val errorMessage = result.b
        val googlePayStateManager = target as GooglePayManager.GooglePayStateManager
        val queryTask = payload as QueryTask
        var success = false
        if (billingResponseCode == 0) {
            if (skuDetailsList.size > 0) {
                success = true
            }
            for (skuDetails in skuDetailsList) {
                val owner = googlePayStateManager.owner
                if (skuDetails != null) {
                    owner.skuDetailsByKey.put(StringDecoder.join(skuDetails.d, skuDetails.c), skuDetails)
                }
                var skuIds = googlePayStateManager.owner.skuIdsByType.get(skuDetails.d) as MutableSet<String>?
                if (skuIds == null) {
                    skuIds = HashSet()
                    googlePayStateManager.owner.skuIdsByType.put(skuDetails.d, skuIds)
                }
                skuIds.add(skuDetails.c)
            }
            googlePayStateManager.processPending()
        }
        if (!success) {
            googlePayStateManager.owner.onPurchaseFailure(null, -102, -102, errorMessage)
        }
        val skuDetailsResponseListener = queryTask.listener
        if (skuDetailsResponseListener != null) {
            skuDetailsResponseListener.onResult(success, skuDetailsList)
        }
    }

    override fun onRefresh() {
        val activitySleepFaqDetailBinding = target as ActivitySleepFaqDetailBinding
        val sleepFaqDetailActivity = payload as SleepFaqDetailActivity
        activitySleepFaqDetailBinding.recyclerView.scrollToPosition(0)
        if (sleepFaqDetailActivity.getArticle()!!.getId() >= 0) {
            sleepFaqDetailActivity.getViewModel().load(sleepFaqDetailActivity.getArticle()!!.getId())
        } else {
            activitySleepFaqDetailBinding.refreshLayout.setRefreshing(false)
        }
    }

    override fun invoke(input: Any?) {
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.T(target as com.applovin.exoplayer2.a.b_2.a_2, payload as Exception, input as com.applovin.exoplayer2.a.b_2)
            7 -> DefaultAnalyticsCollector.x(target as AnalyticsListener.EventTime?, payload as Exception?, input as AnalyticsListener?)
            8 -> DefaultAnalyticsCollector.w(target as AnalyticsListener.EventTime?, payload as MediaMetadata?, input as AnalyticsListener?)
            else -> DefaultAnalyticsCollector.t(target as AnalyticsListener.EventTime?, payload as PlaybackParameters?, input as AnalyticsListener?)
        }
    }

    @Throws(RemoteException::class)
    override fun execute(service: Any?, request: UpsertCallback?) {
        ServiceBackedHealthDataClient.q(target as ServiceBackedHealthDataClient?, payload as DeleteDataRangeRequest?, service as IHealthDataService?, request)
    }

}
