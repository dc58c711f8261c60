/*
 * Holds a receiver, an argument and an integer code, and implements several listener interfaces so
 * that one object can serve as the callback for a diastole number picker, a billing product query,
 * and list item and child clicks. Each callback casts receiver and argument to the types it needs,
 * so the object must be built with the pair that matches the listener it is registered as. Only
 * onItemChildClick reads type: 7 opens a sleep FAQ article, 8 a home science card, 9 a pressure
 * record, and any other value a news science card. The billing callback fills the shared
 * ProductDetails cache and then copies prices onto the goods before running the given Runnable.
 */
package androidx.health.platform.client.impl

import android.graphics.Rect
import android.view.View
import androidx.core.util.Pair
import config.AdFlags
import app.analytics.AnalyticsManager
import billing.ProductDetailsListener
import com.android.billingclient.api.ProductDetails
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
import event.SwitchTabEvent
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import pay.BillingHelper
import strings.StringDecoder

/**
 * Shared callback object; [type] selects which action the callback methods run.
 */
class h_2(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val type: Int,
) : ProductDetailsListener,
    OnItemChildClickListener,
    OnItemClickListener,
    NumberPicker.OnValueChangeListener {
    override fun onDiastoleChanged(value:Int){
        receiver as AddPressureActivity
        argument as ActivityAddPressureBinding
        
        // pressureEntity is nullable; when it is null the value is dropped, but the views are
        // still refreshed and the mask is still hidden.
        receiver.pressureEntity?.diastole = value
        receiver.updateViews()
        argument.maskView.visibility = View.GONE
        AdFlags.notifyValueChanged()

    }

    override fun onBillingProductsQueried(
        success: Boolean, productDetails: MutableList<ProductDetails?>,
    ) {
        // The goods list may be null, but argument must be a Runnable or the cast throws.
        val goodsTypeList = receiver as List<ProductGoods>?
        val onSuccess = argument as Runnable
        // On failure nothing is cached, no prices change and the Runnable is not run.
        if (success) {
            // 缓存ProductDetails
            for (productDetail in productDetails) {
                if (productDetail != null) {
                    // Entries are keyed by productId, so a repeated id replaces the earlier entry,
                    // and the map keeps details from earlier queries too.
                    BillingHelper.productDetailsMap.put(productDetail.productId, productDetail)
                }
            }
            if (goodsTypeList != null) {
                for (goodsType in goodsTypeList) {
                    when (goodsType.productType) {
                        // Goods with productType 1 keep their current price fields.
                        1 -> {
                        }

                        else -> {
                            // The lookup goes through the shared cache, so it can also find
                            // details that an earlier query stored.
                            val productDetail: ProductDetails? =
                                BillingHelper.productDetailsMap.get(goodsType.productId)
                            if (productDetail == null) {
                                // Goods with no cached details are skipped and keep their existing
                                // currency and price.
                                continue
                            }
                            val pricing: ProductDetails.OneTimePurchaseOfferDetails? =
                                productDetail.oneTimePurchaseOfferDetails
                            // Currency falls back to the goods' own value, but the formatted price
                            // is cleared to an empty string when the one-time offer or its price
                            // is missing.
                            goodsType.currency = if (pricing?.priceCurrencyCode != null) pricing.priceCurrencyCode else goodsType.currency
                            goodsType.formattedPrice = if (pricing?.formattedPrice != null) pricing.formattedPrice else ""

                        }
                    }
                }
            }
            // Runs only after every goods entry has been updated, so the callback sees the new
            // prices; it also runs when the goods list is null.
            onSuccess.run()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        receiver as TreatmentListActivity
        argument as TreatmentListActivity.RvAdapter

        // Item handling is delegated with the receiver, its adapter and the clicked position.
        TreatmentListActivity.handleItemClick(receiver, argument, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            7 -> {
                val adapter = receiver as SleepFaqFragment.FaqAdapter
                val fragment = argument as SleepFaqFragment
                // The item at the position must be a FaqItem; when its article is null the click
                // does nothing.
                val article = (adapter.data[position] as SleepFaqFragment.FaqItem).article
                article?.run {
                    fragment.run {
                        // The clicked child must contain iv_cover, otherwise the non-null
                        // assertion throws.
                        val cover = view.findViewById<View>(R.id.iv_cover)!!
                        // The shared-element name ends with the article id, so each article gets
                        // its own transition name.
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
                        // Falls back to the whole item view when it has no iv_bg child.
                        val image = view.findViewById<View>(R.id.iv_bg) ?: view

                        val rect = Rect()
                        try {
                            // Fills rect with the part of the image that is on screen; if the call
                            // throws, rect stays at its zero default.
                            image.getLocalVisibleRect(rect)
                        } catch (ex: Exception) {
                            // nothing
                        }

                        fragment.run {
                            // The shared-element transition is used only when the image's visible
                            // height equals the item's full height; for example, a 300-pixel card
                            // scrolled half off screen gives 150, so the detail opens without the
                            // transition.
                            if (rect.height() == view.height) {
                                val pair = Pair(image, StringDecoder.decode("", "") + it.id)
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Home, pair)
                            } else {
                                ScienceBaseDetailActivity.start(hostActivity(), it, NewsShowSource.Home)
                            }
                        }

                    }
                } else if (item.type == DataType.More_Science || item.type ==  DataType.More) {
                    // Both More_Science and More send the user to the news tab's science sub-page.
                    val event = SwitchTabEvent(MainActivity.Tab.NEWS, MainActivity.SubPage.SCIENCE)
                    val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                    val name = SwitchTabEvent::class.java.name
                    // The event is posted under its class name before MainActivity is started.
                    core.postEvent(name, event)
                    fragment.run {
                        MainActivity.start(hostActivity())
                    }
                }
            }

            9 -> {
                val adapter = receiver as PressureAdapter
                val fragment = argument as PressureFragment

                // Data rows open the record in edit mode, and More rows log an event and open the
                // history list; other row types do nothing.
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
                // This branch handles every type other than 7, 8 and 9, and it expects a
                // ScienceAdapter with a NewsFragment.
                val adapter = receiver as ScienceAdapter
                val fragment = argument as NewsFragment

                // Only Data items react here; unlike case 8, More items do nothing in this branch.
                if ((adapter.getItem(position) as ScienceBean).type == DataType.Data) {

                    (adapter.getItem(position) as ScienceBean).articles?.let {
                        val image = view.findViewById<View>(R.id.iv_bg) ?: view

                        val rect = Rect()
                        try {
                            image.getLocalVisibleRect(rect)
                        } catch (ex: Exception) {
                            // nothing
                        }

                        fragment.run {
                            if (rect.height() == view.height) {
                                val pair = Pair(image, StringDecoder.decode("", "") + it.id)
                                // Same visibility test as the home branch, but the detail is
                                // opened with the Health source.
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

}
