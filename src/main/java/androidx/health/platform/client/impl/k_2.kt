/*
 * Serves as the click, child-click, pull-to-refresh and native-ad-loaded listener for several
 * screens in one class. Each callback casts the untyped target and argument to the types it
 * expects, so a mismatched instance throws ClassCastException. Only onItemChildClick reads kind,
 * and onNativeAdLoaded, onRefresh and onItemClick each have one fixed pairing. The callbacks start
 * detail screens, post SwitchTabEvent through the application-scoped EventBusCore under the event
 * class name, or trigger a data reload.
 */
package androidx.health.platform.client.impl

import admob.AdmobNativeAd
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import config.AdFlags
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentCommonBinding
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.model.NewsBean
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.model.PressureBean
import com.bp.tracker.network.entity.resp.Recipe
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import com.bp.tracker.ui.activity.news.NewsOriginalActivity
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.tracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.tracker.ui.adapter.PressureAdapter
import com.bp.tracker.ui.adapter.RecipeAdapter
import com.bp.tracker.ui.adapter.ScienceDetailAdapter
import com.bp.tracker.ui.adapter.WeatherNewsAdapter
import com.bp.tracker.ui.fragment.home.HealthFragment
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import com.bp.tracker.ui.fragment.news.ScienceFragment
import com.bp.tracker.ui.viewmodel.ScienceViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.admanager.log.AdLog
import strings.StringDecoder
import event.SwitchTabEvent
import remote.ConfigManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.util.UUID

/**
 * Shared callback; [kind] picks the branch taken in [onItemChildClick] and [invoke].
 */
class k_2(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    NativeAd.OnNativeAdLoadedListener {
    /**
     * The first loaded ad fills firstAd and every later one is appended to extraAds with a fresh
     * random UUID in extraAdIds. For example, after three loads firstAd holds the first ad and
     * both lists hold two entries.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val holder = target as AdmobNativeAd
        val tag = argument as String?
        if (holder.firstAd == null) {
            holder.firstAd = nativeAd
        } else {
            holder.extraAds.add(nativeAd)
            // Adding the ad and its id together keeps extraAds and extraAdIds the same length,
            // with matching positions.
            holder.extraAdIds.add(UUID.randomUUID())
        }
        // Paid events for this ad go to a j_2 built from the holder, this ad and kind 10.
        nativeAd.setOnPaidEventListener(j_2(holder, nativeAd, 10))
        AdLog.d("third", "$tag")

        // The holder is notified only after the ad has been stored, so anything it triggers can
        // already read the new ad.
        holder.notifyLoaded()
    }

    /**
     * A kind of 3 expects a WeatherNewsAdapter with an AppCompatActivity, and 5 expects a
     * PressureAdapter with a PressureHistoryActivity. Any other kind falls through to a
     * RecipeAdapter with a HealthFragment. The adapter parameter is shadowed, so only target is
     * used.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            3 -> {
                val adapter = this.target as WeatherNewsAdapter
                val fragment = this.argument as AppCompatActivity

                when ((adapter.getItem(position) as NewsBean).type) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        val newsBean = (adapter.getItem(position) as NewsBean).news
                        if (newsBean != null) {
                            // The read mark is set on the bean the adapter holds, before the
                            // detail screen opens.
                            newsBean.read = 1
                            NewsDetailsActivity.start(fragment, newsBean, NewsShowSource.Newest)
                        }
                    }
                    DataType.More_RADIUS0 -> {
                        // DAY is always present, WEEK and MONTH are added together when
                        // showsMoreTabs is true, and YEAR is added when showsLastTab is true. For
                        // example, with true and false the list is DAY, WEEK, MONTH.
                        val options = ArrayList<RealTimeInfoFragment.TimeRange>().apply {
                            add(RealTimeInfoFragment.TimeRange.DAY)
                            val isAbout = ConfigManager.showsMoreTabs()
                            if (isAbout) {
                                add(RealTimeInfoFragment.TimeRange.WEEK)
                                add(RealTimeInfoFragment.TimeRange.MONTH)
                            }
                            val isWeekSubscription = ConfigManager.showsLastTab()
                            if (isWeekSubscription) add(RealTimeInfoFragment.TimeRange.YEAR)
                        }
                        // MONTH is present exactly when showsMoreTabs returned true, so
                        // showsLastTab has no effect on which subpage is chosen. With MONTH
                        // present the NEWS subpage is posted, and without it DEFAULT is posted.
                        val isAbout = options.toTypedArray().indexOf(RealTimeInfoFragment.TimeRange.MONTH) != -1
                        // Tell the main screen which page to show once this screen closes.
                        if (isAbout) {
                            val event = SwitchTabEvent(
                                MainActivity.Tab.INFO,
                                MainActivity.SubPage.NEWS
                            )
                            val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                            val name = SwitchTabEvent::class.java.name
                            core.postEvent(name, event)
                        } else {
                            val event = SwitchTabEvent(
                                MainActivity.Tab.INFO,
                                MainActivity.SubPage.DEFAULT
                            )
                            val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
                            val name = SwitchTabEvent::class.java.name
                            core.postEvent(name, event)
                        }

                        // The event is posted before this activity finishes.
                        fragment.finish()
                    }
                    else -> {
                    }
                }
            }
            5 -> {
                val adapter = target as PressureAdapter
                val activity = argument as PressureHistoryActivity
                val mbpBean = (adapter.getItem(position) as PressureBean)
                // A Data row with a reading opens it for editing, and an ADD row opens an empty
                // entry. A Data row with null blood and any other type do nothing.
                if (mbpBean.type == DataType.Data) {
                    val mbp = mbpBean.blood
                    if (mbp != null) {
                        AddPressureActivity.start(
                            activity,
                            AddPressureActivity.Entry.HISTORY,
                            mbp
                        )
                    }
                } else if (mbpBean.type == DataType.ADD) {
                    // An AdFlags flag is set to false before each new blank entry is opened.
                    AdFlags.setFlag(StringDecoder.decode("", ""), false)
                    AddPressureActivity.start(
                        activity,
                        AddPressureActivity.Entry.HISTORY,
                        null
                    )
                }
            }
            else -> {
                val recipeAdapter = target as RecipeAdapter
                val fragment = argument as HealthFragment
                if ((recipeAdapter.getItem(position) as InfoDetailBean).type == DataType.Data) {
                    val recipe = (recipeAdapter.getItem(position) as InfoDetailBean)
                        .info as Recipe?
                    if (recipe != null) {
                        // The !! throws if the clicked row has no iv_bg view.
                        val imageView = view.findViewById<View>(R.id.iv_bg)!!
                        var r = Rect()
                        // An exception here leaves r empty with height 0, so the shared-element
                        // path is then taken only if the row itself has height 0.
                        try {
                            imageView.getLocalVisibleRect(r)
                        } catch (e: Exception) {
                        }
                        // The shared-element transition is used only when the image's visible
                        // height equals the whole row's height. For example, with a 300 px row, a
                        // 300 px visible height uses the transition, while 180 px after partial
                        // scrolling opens the plain way.
                        if (r.height() == view.height) {
                            RecipeBaseDetailActivity.start(fragment.hostActivity(),
                                recipe,
                                RecipeBaseDetailActivity.ShowSource.HEALTH,
                                Pair<View, String>(
                                    imageView,
                                    StringDecoder.decode("", "") + recipe.id))
                        } else {
                            RecipeBaseDetailActivity.start(fragment.hostActivity(),
                                recipe,
                                RecipeBaseDetailActivity.ShowSource.HEALTH)
                        }
                    }
                }
            }
        }
    }

    /**
     * The list jumps to the top first, so refreshed data is shown from its start. The reload is
     * then requested with true, DataType.AD1_BG and -1.
     */
    override fun onRefresh() {
        val binding = target as FragmentCommonBinding
        val scienceFragment = argument as ScienceFragment
        binding.recyclerView.scrollToPosition(0)
        val scienceViewModel = scienceFragment.viewModel() as ScienceViewModel
        scienceViewModel.loadData(true, DataType.AD1_BG, -1)
    }

    /**
     * The adapter parameter is shadowed by target, and every branch compares the item type by
     * identity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = target as ScienceDetailAdapter
        val activity = argument as ScienceBaseDetailActivity

        val item = adapter.getItem(position) as InfoDetailBean
        if (item.type === DataType.Data_Link) {
            // A null link is passed on as an empty string.
            NewsOriginalActivity.start(activity, item.link ?: "")
        } else if ((adapter.getItem(position) as InfoDetailBean).type === DataType.Data_Recommend) {
            val article = (
                    adapter.getItem(position) as InfoDetailBean
                    ).info as ArticlesEntity?
            if (article != null) {
                val imageView = view.findViewById<View>(R.id.iv_bg)!!
                var r = Rect()
                // Unlike the recipe path, this call has no try block, and the visible height is
                // again compared with the row's height rather than the image's.
                imageView.getLocalVisibleRect(r)
                if (r.height() == view.height) {
                    ScienceBaseDetailActivity.start(activity,
                        article,
                        NewsShowSource.Recommend,
                        Pair<View, String>(imageView,
                            StringDecoder.decode("", "") + article.id))
                } else {
                    ScienceBaseDetailActivity.start(activity,
                        article,
                        NewsShowSource.Recommend)
                }
            }
        } else if (item.type === DataType.Data_Recommend_1) {
            // This row type checks iv_image and compares its visible height with the image's own
            // height.
            val imageView = view.findViewById<View>(R.id.iv_image)!!
            var r = Rect()
            imageView.getLocalVisibleRect(r)
            if (r.height() == imageView.height) {
                // newsEntity must be non-null, because the !! in the start call throws otherwise.
                val e = item.newsEntity;
                val pair = Pair<View, String>(imageView,
                    StringDecoder.decode("", "") + e?.newsId
                )
                NewsDetailsActivity.start(
                    activity,
                    item.newsEntity!!,
                    NewsShowSource.Recommend,
                    pair
                )
            } else {
                NewsDetailsActivity.start(
                    activity,
                    item.newsEntity!!,
                    NewsShowSource.Recommend
                )
            }
        } else if (item.type === DataType.Data_Recommend_NoImage) {
            // The row at this position is rebound before the detail screen opens.
            adapter.notifyItemChanged(position)
            NewsDetailsActivity.start(
                activity,
                item.newsEntity!!,
                NewsShowSource.Recommend
            )
        } else if (item.type === DataType.More_Science) {
            // The SCIENCE subpage is requested, while a More row requests NEWS, and both go to the
            // INFO tab.
            val event = SwitchTabEvent(
                MainActivity.Tab.INFO,
                MainActivity.SubPage.SCIENCE
            )
            val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
            val name = SwitchTabEvent::class.java.name
            core.postEvent(name, event)
            // MainActivity is started only after the event has been posted.
            MainActivity.start(activity)
        } else if (item.type === DataType.More) {
            val event = SwitchTabEvent(
                MainActivity.Tab.INFO,
                MainActivity.SubPage.NEWS
            )
            val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
            val name = SwitchTabEvent::class.java.name
            core.postEvent(name, event)
            MainActivity.start(activity)
        }
    }
    // The Health Connect, ExoPlayer, AppLovin and Remote Config cases were those libraries' own lambdas merged here: they go
}
