package com.bp.tracker.ui.activity.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.health.platform.client.impl.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonSerializer

// A sleep FAQ article and the recommendations under it (other articles, news, "more" rows); pull to refresh loads the
// article again
class SleepFaqDetailActivity : AppCompatActivity() {
    val recommendAdapter = RecommendAdapter()
    private var article: SleepArticles? = null
    private val model by lazy { ViewModelProvider(this).get(FaqDetailViewModel::class.java) }
    lateinit var binding: ActivitySleepFaqDetailBinding

    fun getArticle(): SleepArticles? = article

    fun getViewModel(): FaqDetailViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        article = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_ARTICLE), SleepArticles::class.java)
        binding = ActivitySleepFaqDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = article?.title
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener(SwitchingCallback(recommendAdapter, this, 0))
        binding.refreshLayout.setOnRefreshListener(i_2(binding, this, 0))
        model.articleData.observe(this) {
            binding.refreshLayout.isRefreshing = false
            if (it != null) {
                article = it
                title = it.title
            }
        }
    }

    class RecommendAdapter : BaseQuickAdapter<InfoDetailBean, BaseViewHolder>(R.layout.item_news_detail_text) {
        override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
            holder.setText(R.id.tv_text, (item.info as? SleepArticles)?.title ?: item.newsEntity?.title)
        }
    }

    companion object {
        private const val EXTRA_ARTICLE = "article"

        fun start(activity: Activity, article: SleepArticles, pair: Pair<View, String>? = null) {
            val intent = Intent(activity, SleepFaqDetailActivity::class.java).putExtra(EXTRA_ARTICLE, JsonSerializer.toJson(article))
            activity.startActivity(intent, pair?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it).toBundle() })
        }
    }
}
