/*
 * Shows a science article loaded by ScienceViewModel. The article arrives as JSON in the intent,
 * and loadDetail is requested for it. Each detailLiveData emission posts a new
 * ScienceDetailLoader, which is given the activity, empty maps and list, the progress wheel and a
 * TextView, to build the rows. recommendLiveData fills the same adapter with recommended items.
 */
package com.bp.tracker.ui.activity.news

import androidx.health.platform.client.impl.UiEventHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bp.tracker.databinding.ActivityScienceDescBinding
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.ui.adapter.ScienceDetailAdapter
import com.bp.tracker.ui.viewmodel.ScienceViewModel
import androidx.health.platform.client.impl.k_2
import i4.ScienceDetailLoader
import json.JsonSerializer

// A science article: a progress wheel while its text comes from the backend, then a row per paragraph
// (ScienceDetailLoader) and the recommended articles of its kind.
class ScienceBaseDetailActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityScienceDescBinding
    private val scienceViewModel by lazy { ViewModelProvider(this)[ScienceViewModel::class.java] }
    /**
     * A Lazy holder: the adapter is created at the first .value, which onCreate reads before
     * anything else uses it.
     */
    val detailAdapter = lazy { ScienceDetailAdapter() }
    var article: ArticlesEntity? = null

    fun binding(): ViewBinding = viewBinding

    fun viewModel(): ScienceViewModel = scienceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScienceDescBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.recyclerView.adapter = detailAdapter.value
        // refreshLayout is nullable in the binding, so pull-to-refresh is wired only when the
        // layout contains it.
        viewBinding.refreshLayout?.setOnRefreshListener(UiEventHandler(viewBinding, this, 0))
        detailAdapter.value.setOnItemClickListener(k_2(detailAdapter.value, this, 0))
        // Stored on the activity before loadDetail so other handlers can read the article.
        article = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_ARTICLE), ArticlesEntity::class.java)
        val progress = ProgressBar(this).also { viewBinding.container.addView(it) }
        scienceViewModel.detailLiveData.observe(this) {
            // The emitted value is not passed on; every emission gives the loader the activity and
            // new, empty containers.
            viewBinding.container.post(ScienceDetailLoader(this, LinkedHashMap(), ArrayList(), LinkedHashMap(), progress, TextView(this)))
        }
        scienceViewModel.recommendLiveData.observe(this) { detailAdapter.value.setItems(it) }
        // Nothing is requested when no article could be read from the intent.
        article?.let { scienceViewModel.loadDetail(it) }
    }

    // Splits a row's text before each of the map's words, one row a piece
    fun splitInto(map: LinkedHashMap<String, String>, content: String?, list: ArrayList<InfoDetailBean>, item: InfoDetailBean) {
        // Cuts only at indexes above 0, searching what remains after each cut. For example,
        // "ab-cd+ef" with keys "-" then "+" gives "ab", "-cd" and "+ef".
        var rest = content ?: return
        for (word in map.keys) {
            val at = rest.indexOf(word)
            if (at <= 0) continue
            list.add(InfoDetailBean(item.info, item.type).apply { splitContent = rest.substring(0, at) })
            rest = rest.substring(at)
        }
        list.add(InfoDetailBean(item.info, item.type).apply { splitContent = rest })
    }

    companion object {
        private const val EXTRA_ARTICLE = "article"
        private const val EXTRA_SOURCE = "source"

        fun start(activity: Activity, article: ArticlesEntity, source: NewsShowSource, pair: Pair<View, String>? = null) {
            val intent = Intent(activity, ScienceBaseDetailActivity::class.java).putExtra(EXTRA_ARTICLE, JsonSerializer.toJson(article))
                .putExtra(EXTRA_SOURCE, source.id)
            activity.startActivity(intent, pair?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it).toBundle() })
        }
    }
}
