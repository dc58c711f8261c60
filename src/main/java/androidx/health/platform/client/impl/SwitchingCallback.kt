/*
 * Routes callbacks from several unrelated sources through one class: a Play services task failure,
 * a billing product query, a number picker, and BaseQuickAdapter item and child clicks. The
 * constructor fixes two untyped values and a case number, and each override first casts primary
 * and secondary to the concrete types its case expects, so a mismatched pairing fails with
 * ClassCastException at that cast. onItemClick and onItemChildClick branch on caseId, while
 * onFailure, onContractSelected and onProductsLoaded ignore it. Most click branches open a detail
 * screen, adding a shared-element pair when the tapped image is fully on screen. The product
 * callback fills BillingHelper's shared detail map, copies prices into a goods list and then runs
 * secondary.
 */
package androidx.health.platform.client.impl

import android.graphics.Rect
import android.view.View

import androidx.core.util.Pair

import kotlin.jvm.internal.Ref.BooleanRef

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityAddPressureBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.network.entity.resp.ProductGoods
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.player.PlayerManager
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import com.bp.tracker.ui.activity.news.ReadNewsActivity
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.tracker.ui.activity.sleep.SleepMusicListFragment
import com.bp.tracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.tracker.ui.adapter.NewsAdapter
import com.bp.tracker.ui.adapter.ReadNewsAdapter
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bp.tracker.ui.dialog.constellation.ConstellationChooseDialog
import com.bp.tracker.ui.fragment.news.NewsFragment
import com.bp.tracker.ui.fragment.news.ScienceFragment
import com.bp.tracker.ui.widget.NumberPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.tasks.OnFailureListener

import event.SwitchTabEvent

import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


import strings.StringDecoder
import playback.IoDispatchers
import config.ConfigListener
import ig.ProductsLoadedListener
import config.AdFlags
import action.ClickAction
import pay.BillingHelper
import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.repository.ContentBuilder
import logging.Logger

/**
 * Callback shared by several screens and library hooks; [caseId] selects the behaviour,
 * [primary] and [secondary] hold the values it works on.
 */
class SwitchingCallback(
    val primary: Any?,
    val secondary: Any?,
    val caseId: Int
) : OnFailureListener, ProductsLoadedListener, OnItemClickListener, OnItemChildClickListener,
    NumberPicker.OnValueSelectedListener {

    /**
     * primary is a mutable boolean holder that can be shared between listeners. The flag is set
     * after every call, even when secondary is null, so a later failure reusing the same holder
     * never calls onComplete.
     */
    override fun onFailure(it: Exception) {
        primary as BooleanRef
        secondary as ConfigListener?
        Logger.error(StringDecoder.decode("", "") + it.message)
        // The listener is notified only once
        if (!primary.element && secondary != null) {
            secondary.onComplete()
        }
        primary.element = true
    }

    /**
     * The picked value is written into the activity's pressure entity before updateViews, so the
     * refresh shows it. If the entity is null, the safe call skips the write, but the views are
     * still refreshed and the guide is still hidden and marked as shown.
     */
    override fun onContractSelected(it: Int) {
        primary as AddPressureActivity
        secondary as ActivityAddPressureBinding
        primary.pressureEntity?.contract = it
        primary.updateViews()
        secondary.guideLayout.visibility = View.GONE
        AdFlags.markContractGuideShown()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // caseId 7 handles the read-news list, and every other value falls to the sleep FAQ
        // recommendation list.
        when (caseId) {
            7 -> {
                primary as ReadNewsAdapter
                secondary as ReadNewsActivity
                val item = primary.getItem(position)
                secondary.clickPosition = position
                // The adapter's lookup is preferred, and the item's own newsEntity is only a
                // fallback when that lookup returns null.
                var info = primary.getNewsEntity(item)
                if (info == null) {
                    info = item.newsEntity
                }
                // Items of any other type do nothing on click.
                if (item.type == DataType.Data_Recommend) {
                    val imageView = view.findViewById<View>(R.id.iv_image)!!
                    val rect = Rect()
                    // getLocalVisibleRect fills rect with the unclipped part in the view's own
                    // coordinates. For example, a 200 px image with 50 px scrolled off gives a
                    // height of 150, which does not match, so the screen opens without a pair.
                    imageView.getLocalVisibleRect(rect)
                    // Shared-element transition only when the image is fully visible
                    if (rect.height() == imageView.height) {
                        // The transition name ends in the article's id, so every row's image gets
                        // a distinct name.
                        val pair = Pair(imageView, StringDecoder.decode("", "") + info?.newsId)
                        NewsDetailsActivity.start(secondary, info!!, NewsShowSource.Read, pair)
                    } else {
                        NewsDetailsActivity.start(secondary, info!!, NewsShowSource.Read)
                    }
                } else if (item.type == DataType.Data_Recommend_NoImage) {
                    // Rebinds the tapped row before the detail screen opens, so its on-screen
                    // state is refreshed.
                    primary.notifyItemChanged(position)
                    NewsDetailsActivity.start(secondary, info!!, NewsShowSource.Read)
                }
            }

            else -> {
                primary as SleepFaqDetailActivity.RecommendAdapter
                secondary as SleepFaqDetailActivity
                val item = primary.getItem(position)
                if (primary.getItem(position).type == DataType.Data_Recommend) {
                    // Recommend items whose info is null do nothing.
                    val info = primary.getItem(position).info as SleepArticles?
                    if (info != null) {
                        val coverView = view.findViewById<View>(R.id.iv_cover)!!
                        val rect = Rect()
                        coverView.getLocalVisibleRect(rect)
                        if (rect.height() == coverView.height) {
                            val pair = Pair(coverView, StringDecoder.decode("", "") + info.id)
                            SleepFaqDetailActivity.start(secondary, info, pair)
                        } else {
                            SleepFaqDetailActivity.start(secondary, info)
                        }
                    }
                } else if (item.type == DataType.Data_Recommend_1) {
                    val imageView = view.findViewById<View>(R.id.iv_image)!!
                    val rect = Rect()
                    imageView.getLocalVisibleRect(rect)
                    if (rect.height() == imageView.height) {
                        val pair = Pair(imageView, StringDecoder.decode("", "") + item.newsEntity?.newsId)
                        NewsDetailsActivity.start(secondary, item.newsEntity!!, NewsShowSource.Recommend, pair)
                    } else {
                        NewsDetailsActivity.start(secondary, item.newsEntity!!, NewsShowSource.Recommend)
                    }
                } else if (item.type == DataType.Data_Recommend_NoImage) {
                    primary.notifyItemChanged(position)
                    NewsDetailsActivity.start(secondary, item.newsEntity!!, NewsShowSource.Recommend)
                } else if (item.type == DataType.More_Science) {
                    // Both More branches post a SwitchTabEvent on the application-scoped bus,
                    // keyed by the event class's full name, before starting MainActivity. They
                    // differ only in the sub-page requested.
                    val request = SwitchTabEvent(MainActivity.Tab.INFO, MainActivity.SubPage.SCIENCE)
                    val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                    val name = SwitchTabEvent::class.java.name
                    core.postEvent(name, request)
                    MainActivity.start(secondary)
                } else if (item.type == DataType.More) {
                    val request = SwitchTabEvent(MainActivity.Tab.INFO, MainActivity.SubPage.NEWS)
                    val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                    val name = SwitchTabEvent::class.java.name
                    core.postEvent(name, request)
                    MainActivity.start(secondary)
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Case 6 is treatment list, 10 is music list, 11 is constellation picker, 12 is news list,
        // and any other value is the science list.
        when (caseId) {
            6 -> {
                primary as TreatmentListActivity
                secondary as TreatmentListActivity.RvAdapter
                TreatmentListActivity.handleItemClick(primary, secondary, position)
            }

            10 -> {
                primary as SleepMusicListFragment.MusicAdapter
                secondary as SleepMusicListFragment
                // Only items that carry music go into the playlist
                val playable = ArrayList<SleepMusicListFragment.MusicItem>()
                for (item in primary.data) {
                    if (item.music != null) {
                        playable.add(item)
                    }
                }
                // Unwraps the music in the same order as the filtered items, so positions in
                // musicList follow the list order with music-less rows removed.
                val musicList = ArrayList<MusicData>(playable.size)
                for (item in playable) {
                    musicList.add(item.music!!)
                }
                // getOrNull makes taps outside the data range do nothing instead of throwing.
                val clicked = primary.data.getOrNull(position)
                if (clicked != null) {
                    // Example: data [A(music a), B(no music), C(music c)] and a tap at position 2
                    // give musicList [a, c] and index 1. Tapping B gives -1, because musicList
                    // holds no nulls.
                    val index = musicList.indexOf(clicked.music)
                    // The stored play mode is looked up by constant name, and valueOf throws
                    // IllegalArgumentException if no PlayMode constant has that name.
                    PlayerManager.setPlayMode(IoDispatchers.PlayMode.valueOf(AdFlags.playMode))
                    val category = secondary.currentCategory()
                    val category1 = secondary.currentCategory()
                    PlayerManager.playPlaylist(
                        PlayerManager.createPlaylist(category, category1?.title, musicList),
                        index
                    )
                    SleepMusicPlayerActivity.start(secondary.hostActivity(), ClickAction.MUSIC_LIST)
                }
            }

            // Keeps exactly one entry selected by clearing every flag and then setting the tapped
            // one. notifyDataSetChanged redraws all rows because any of them may have lost its
            // selection, and data[position] throws if position is out of range.
            11 -> {
                primary as ConstellationChooseDialog.RvConstellationAdapter
                secondary as ConstellationChooseDialog
                for (bean in primary.data) {
                    bean.isSelect = false
                }
                primary.data[position].isSelect = true
                primary.notifyDataSetChanged()
                // The job runs in GlobalScope, which is bound to no lifecycle, so it keeps running
                // after the dialog closes.
                GlobalScope.launch(block = ConstellationChooseDialog.SelectionJob(primary, position, secondary, null))
            }

            12 -> {
                primary as NewsAdapter
                secondary as NewsFragment
                // Only the three plain data types react, and every other type is ignored.
                when (primary.getItem(position).type) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        val news = primary.getItem(position).news
                        if (news != null) {
                            // The news is marked read before the detail screen opens, so the
                            // rebound row can reflect it.
                            news.read = 1
                            // Converts the data index into a list position by adding one when a
                            // header is present. For example, position 3 with a header stores 4,
                            // and that stored value is what notifyItemChanged receives below.
                            secondary.clickPosition = (if (primary.hasHeaderLayout()) 1 else 0) + position
                            // Only the Health category opens as Health, and every other category
                            // opens as Newest.
                            val source = if (secondary.category == ContentBuilder.Type.Health) {
                                NewsShowSource.Health
                            } else {
                                NewsShowSource.Newest
                            }
                            // The shared-element path is reserved for news that has an image and
                            // is not voice content.
                            if (news.isHasImage && !news.isVoice) {
                                val imageView = view.findViewById<View>(R.id.iv_image)!!
                                val rect = Rect()
                                // If measuring throws, rect stays empty with height 0, so the pair
                                // is skipped unless the image itself has zero height.
                                try {
                                    imageView.getLocalVisibleRect(rect)
                                } catch (e: Exception) {
                                }
                                if (rect.height() == imageView.height) {
                                    val pair = Pair(imageView, StringDecoder.decode("", "") + news.newsId)
                                    NewsDetailsActivity.start(secondary.hostActivity(), news, source, pair)
                                } else {
                                    NewsDetailsActivity.start(secondary.hostActivity(), news, source)
                                }
                            } else {
                                primary.notifyItemChanged(secondary.clickPosition)
                                NewsDetailsActivity.start(secondary.hostActivity(), news, source)
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                primary as ScienceFragment
                secondary as ScienceAdapter
                // The header-adjusted position is stored for every click, including types that do
                // not open anything.
                primary.clickPosition = (if (secondary.hasHeaderLayout()) 1 else 0) + position
                // Only Data items with non-null articles open the science detail screen.
                if (secondary.getItem(position).type == DataType.Data) {
                    val articles = secondary.getItem(position).articles
                    if (articles != null) {
                        val bgView = view.findViewById<View>(R.id.iv_bg)!!
                        val rect = Rect()
                        try {
                            bgView.getLocalVisibleRect(rect)
                        } catch (e: Exception) {
                        }
                        if (rect.height() == view.height) {
                            val pair = Pair(bgView, StringDecoder.decode("", "") + articles.id)
                            ScienceBaseDetailActivity.start(primary.hostActivity(), articles, NewsShowSource.Science, pair)
                        } else {
                            ScienceBaseDetailActivity.start(primary.hostActivity(), articles, NewsShowSource.Science)
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed query does nothing, not even running secondary.
     */
    override fun onProductsLoaded(
        success: Boolean,
        detailsList: List<*>?
    ) {
        primary as List<*>?
        secondary as Runnable
        if (success) {
            // Every non-null detail is cached by productId in the shared map, and a repeated id
            // overwrites the earlier entry.
            for (entry in detailsList!!) {
                val details = entry as ProductDetails?
                if (details != null) {
                    BillingHelper.productDetailsMap[details.productId] = details
                }
            }
            if (primary != null) {
                for (entry in primary) {
                    val goods = entry as ProductGoods
                    // Only goods with productType 1 get prices copied, and goods with no cached
                    // details keep their current values.
                    if (goods.productType == 1) {
                        val details = BillingHelper.productDetailsMap[goods.productId]
                        if (details != null) {
                            // Currency and price come from the first pricing phase of the first offer
                            val offers = details.subscriptionOfferDetails
                            // A missing offer list, empty list or missing phase list falls through
                            // to the default currency and an empty formatted price.
                            val offer = if (offers != null) offers.firstOrNull() as ProductDetails.SubscriptionOfferDetails? else null
                            val phases = offer?.pricingPhases?.pricingPhaseList
                            val phase = if (phases != null) phases.firstOrNull() as ProductDetails.PricingPhase? else null
                            goods.currency = phase?.priceCurrencyCode ?: StringDecoder.decode("", "")
                            goods.formattedPrice = phase?.formattedPrice ?: ""
                        }
                    }
                }
            }
            // secondary runs only after all prices have been written, so it sees the updated
            // goods.
            secondary.run()
        }
    }

}
