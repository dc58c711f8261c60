/*
 * Routes several unrelated UI, ad-loading and billing callbacks through one listener object whose
 * meaning is set by its constructor arguments. Each callback casts target and payload to the types
 * it expects, so an instance works only for the callback it was built for, and a wrong pairing
 * fails with a ClassCastException. Item clicks branch on kind: 2 handles blood glucose history
 * rows and any other value handles the health news list. Config loading starts primary ad loading,
 * product detail responses fill the billing owner's SKU caches, and a pull to refresh reloads a
 * sleep FAQ article.
 */
package androidx.health.platform.client.impl

import app.analytics.AnalyticsManager
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import billing.GooglePayManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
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
import concurrent.TaskRunner
import config.ConfigLoader
import event.SwitchTabEvent
import loader.AdLoader
import loader.LoadPrimaryTask
import pay.QueryTask
import com.chad.library.adapter.base.listener.OnItemClickListener
import strings.StringDecoder

/**
 * target and payload are held untyped and cast inside each override, while kind is read only by
 * onItemClick.
 */
class i_2(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ProductDetailsResponseListener, ConfigLoader.Callback {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val recordAdapter = target as BloodGlucoseRecordAdapter
                val bloodGlucoseHistoryActivity = payload as BloodGlucoseHistoryActivity
                // A Data row opens the saved record's details by its cid, and an ADD row opens an
                // empty add form. Any other row type does nothing.
                if ((recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).type === DataType.Data) {
                    val recordBean = (recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).entity
                    // A Data row without an entity is ignored instead of opening a detail screen.
                    if (recordBean != null) {
                        BloodGlucoseRecordDetailsActivity.Companion.startDetail(bloodGlucoseHistoryActivity, recordBean.cid, BloodGlucoseRecordDetailsActivity.Source.HISTORY)
                    }
                } else if ((recordAdapter.getItem(position) as BloodGlucoseRecordAdapter.RecordItem).type === DataType.ADD) {
                    // The add event is logged with the history screen's source value before the
                    // add screen starts.
                    AnalyticsManager.instance.logLocalEventWithParams(StringDecoder.decode("", ""), Pair(StringDecoder.decode("", ""), bloodGlucoseHistoryActivity.source.value))
                    BloodGlucoseRecordDetailsActivity.Companion.startAdd(bloodGlucoseHistoryActivity, BloodGlucoseRecordDetailsActivity.Source.HISTORY)
                }
            }
            else -> {
                // Any kind other than 2 lands here, so target must be a NewsAdapter and payload
                // its HealthFragment.
                val newsAdapter = target as NewsAdapter
                val healthFragment = payload as HealthFragment
                // The item type must not be null, or the !! throws a NullPointerException.
                when (newsAdapter.getItem(position).type!!) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        val news = newsAdapter.getItem(position).news
                        if (news != null) {
                            // Marks the article read in memory so its row can be redrawn as read.
                            news.read = 1
                            // clickedPosition is the adapter-level position, shifted by one when a
                            // header is present. For example, a tap at position 3 with a header
                            // stores 4.
                            healthFragment.clickedPosition = (if (newsAdapter.hasHeader()) 1 else 0) + position
                            val sources = NewsShowSource.Health
                            if (news.isHasImage && !news.isVoice) {
                                // The row layout must contain R.id.iv_image, or the !! throws.
                                val imageView = view.findViewById<View>(R.id.iv_image)!!
                                val rect = Rect()
                                try {
                                    // If measuring throws, rect stays empty, and the plain start
                                    // below is used unless the view itself has zero height.
                                    imageView.getLocalVisibleRect(rect)
                                } catch (e: Exception) {
                                }
                                // The shared-element transition is used only when the image is fully visible.
                                if (rect.height() == imageView.height) {
                                    // The transition name joins a fixed prefix with the news id,
                                    // which makes it distinct for each article.
                                    val create = androidx.core.util.Pair<View, String>(imageView, StringDecoder.decode("", "") + news.newsId)
                                    NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources, create)
                                } else {
                                    NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources)
                                }
                            } else {
                                // Rows without a shared image are redrawn at once, so the read
                                // state shows before navigating away.
                                newsAdapter.notifyItemChanged(healthFragment.clickedPosition)
                                NewsDetailsActivity.Companion.start(healthFragment.getHostActivity(), news, sources)
                            }
                        }
                    }
                    // The More row posts a SwitchTabEvent for the news tab's health page on the
                    // app-wide event bus, keyed by the event class name, and then brings up
                    // MainActivity.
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

    /**
     * Once config loads, an empty primary list ends the primary phase at once. Otherwise the start
     * time is stamped and primary loading begins on a suitable thread.
     */
    override fun onLoaded(list: List<*>?) {
        val loader = target as AdLoader
        val context = payload as Context
        Log.d("algorithm", StringBuilder().append("[").append(loader.name).append("").toString())
        if (loader.primaryItems.isEmpty()) {
            Log.d("algorithm", StringBuilder("[").append(loader.name).append("").toString())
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

    /**
     * Response code 0 is the billing library's OK code. Success also needs at least one product,
     * so an OK response with an empty list is still reported as a failure.
     */
    override fun onProductDetailsResponse(result: BillingResult, skuDetailsList: List<ProductDetails>) {
        val billingResponseCode = result.responseCode
        val errorMessage = result.debugMessage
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
                    // Details are cached under a key joined from product type and id, so the same
                    // id under two types keeps separate entries.
                    owner.skuDetailsByKey.put(StringDecoder.join(skuDetails.productType, skuDetails.productId), skuDetails)
                }
                // skuIdsByType maps each product type to a set of ids. The set is created the
                // first time a type appears, and it ignores duplicate ids.
                var skuIds = googlePayStateManager.owner.skuIdsByType.get(skuDetails.productType) as MutableSet<String>?
                if (skuIds == null) {
                    skuIds = HashSet()
                    googlePayStateManager.owner.skuIdsByType.put(skuDetails.productType, skuIds)
                }
                skuIds.add(skuDetails.productId)
            }
            // Pending work is processed after every OK response, even one with an empty list.
            googlePayStateManager.processPending()
        }
        if (!success) {
            // A non-OK response or an empty list reports failure with code -102 and the billing
            // debug message.
            googlePayStateManager.owner.onPurchaseFailure(null, -102, -102, errorMessage)
        }
        // The query's callback, when set, receives the success flag and the raw list whether or
        // not the caches were updated.
        val skuDetailsResponseListener = queryTask.callback
        if (skuDetailsResponseListener != null) {
            skuDetailsResponseListener.invoke(success, skuDetailsList)
        }
    }

    /**
     * Scrolls to the top, then reloads the article through the view model when its id is
     * non-negative. A negative id stops the refresh spinner at once instead.
     */
    override fun onRefresh() {
        val activitySleepFaqDetailBinding = target as ActivitySleepFaqDetailBinding
        val sleepFaqDetailActivity = payload as SleepFaqDetailActivity
        activitySleepFaqDetailBinding.recyclerView.scrollToPosition(0)
        // getArticle() must not return null here, or the !! throws.
        if (sleepFaqDetailActivity.getArticle()!!.id >= 0) {
            sleepFaqDetailActivity.getViewModel().load(sleepFaqDetailActivity.getArticle()!!.id)
        } else {
            activitySleepFaqDetailBinding.refreshLayout.setRefreshing(false)
        }
    }

}
