/*
 * Shows one sleep article passed in as JSON, with related rows below it. onCreate postpones the
 * enter transition, decodes the article and sets the view model's category from it. It then stacks
 * ArticleAdapter above RecommendAdapter in one ConcatAdapter. Two LiveData streams feed the
 * screen: infoListData fills the recommendations, and articleData stops the refresh spinner and
 * replaces the article and title when the value is not null. Getters give code outside the class
 * the binding, the view model and the current article.
 */
package com.bp.tracker.ui.activity.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.health.platform.client.impl.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.constraints.trackers.a_2
import com.applovin.exoplayer2.h.QuadArgDispatchRunnable
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonSerializer

// A sleep FAQ article: its cover row (the shared element it is opened with) above its rows, and the recommendations
// under it (other articles, news, "more" rows); pull to refresh loads the article again
class SleepFaqDetailActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivitySleepFaqDetailBinding
    /**
     * Lazy, so the provider is asked only once the activity exists; ViewModelProvider returns the
     * same instance across configuration changes.
     */
    private val faqViewModel by lazy { ViewModelProvider(this)[FaqDetailViewModel::class.java] }
    /**
     * This is a Lazy object, not a delegated property, so callers read adapterLazy.value; the
     * first read, in onCreate, creates the adapter.
     */
    val adapterLazy = lazy { ArticleAdapter() }
    val recommendAdapter = RecommendAdapter()
    /**
     * Set in onCreate from the extra and replaced by each non-null articleData value.
     */
    private var article: SleepArticles? = null

    fun getBinding(): ActivitySleepFaqDetailBinding = viewBinding

    fun getViewModel(): FaqDetailViewModel = faqViewModel

    fun getArticle(): SleepArticles? = article

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds back the shared-element entry; it must be resumed with
        // startPostponedEnterTransition once the shared view is ready.
        postponeEnterTransition()
        viewBinding = ActivitySleepFaqDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Reads the JSON written by start; the category is set only when decoding gives an
        // article.
        article = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_ARTICLE), SleepArticles::class.java)
        title = article?.title
        article?.let { faqViewModel.category = it.getType() }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter shows every ArticleAdapter row before any RecommendAdapter row, so the
        // article stays above its recommendations.
        viewBinding.recyclerView.adapter = ConcatAdapter(adapterLazy.value, recommendAdapter)
        recommendAdapter.setOnItemClickListener(SwitchingCallback(recommendAdapter, this, 0))
        // The related articles that FaqArticlesTask loads, under the article
        faqViewModel.infoListData.observe(this) { rows -> recommendAdapter.setList(rows.filter { it.type == DataType.Data_Recommend }) }
        viewBinding.refreshLayout.setOnRefreshListener(i_2(viewBinding, this, 0))
        faqViewModel.articleData.observe(this) {
            // The spinner stops on every emission, null included, so it stops whatever the reload
            // returns.
            viewBinding.refreshLayout.isRefreshing = false
            // A null result keeps the article and title already shown.
            if (it != null) {
                article = it
                title = it.title
            }
        }
        // The progress bar goes into the container before the runnable runs, and is handed to it
        // with an empty row list and a new TextView.
        val loading = ProgressBar(this).also { viewBinding.container.addView(it) }
        QuadArgDispatchRunnable(this, loading, ArrayList<InfoDetailBean>(), TextView(this), 1).run()
        // Once the cover row is laid out: the shared-element entry
        viewBinding.recyclerView.post(a_2(viewBinding, this, 4))
    }

    class ArticleAdapter : BaseMultiItemQuickAdapter<InfoDetailBean, BaseViewHolder>() {
        init {
            // Only DataType.Head rows have a layout, so an item's type must be Head's ordinal for
            // the multi-item adapter to find one.
            addItemType(DataType.Head.ordinal, R.layout.item_recipe_card)
        }

        /**
         * Drops any element that is not an InfoDetailBean, so a mixed list shows only the beans.
         */
        fun setItems(list: ArrayList<*>) = setList(list.filterIsInstance<InfoDetailBean>())

        override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
            // The title comes from info only when it is a SleepArticles; any other info leaves the
            // title null.
            holder.setText(R.id.tv_title, (item.info as? SleepArticles)?.title)
        }
    }

    // A related article's row, with the cover its tap opens the article from
    class RecommendAdapter : BaseQuickAdapter<InfoDetailBean, BaseViewHolder>(R.layout.item_sleep_faq) {
        override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
            // Falls back to the news entity's title when info is not an article.
            holder.setText(R.id.tv_title, (item.info as? SleepArticles)?.title ?: item.newsEntity?.title)
        }
    }

    companion object {
        private const val EXTRA_ARTICLE = "article"

        /**
         * pair is optional: without it the intent starts with no options bundle and no
         * shared-element animation.
         */
        fun start(activity: Activity, article: SleepArticles, pair: Pair<View, String>? = null) {
            val intent = Intent(activity, SleepFaqDetailActivity::class.java).putExtra(EXTRA_ARTICLE, JsonSerializer.toJson(article))
            // The view and its transition name become the shared element that the opened screen
            // matches on.
            activity.startActivity(intent, pair?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it).toBundle() })
        }
    }
}
