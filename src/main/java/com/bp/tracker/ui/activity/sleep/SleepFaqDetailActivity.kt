package com.bp.tracker.ui.activity.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.SleepArticles
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonSerializer

// A sleep FAQ article and the recommendations under it (other articles, news, "more" rows)
class SleepFaqDetailActivity : AppCompatActivity() {
    val recommendAdapter = RecommendAdapter()
    var article: SleepArticles? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        article = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_ARTICLE), SleepArticles::class.java)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SleepFaqDetailActivity)
            adapter = recommendAdapter
        })
        recommendAdapter.setOnItemClickListener(SwitchingCallback(recommendAdapter, this, 0))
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
