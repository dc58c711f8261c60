/*
 * Shows a news article as a list of text rows that are built after the screen is laid out. The
 * news entity arrives as JSON in the intent. onCreate adds a progress wheel and posts
 * NewsDetailLoader, which is given the activity, a spare TextView, an empty list and an empty word
 * map. splitInto breaks a paragraph row into several rows at words from such a map, and
 * NewsDetailAdapter renders each row by its type. When a player is set, progressRunnable refreshes
 * the voice row with the current playback second.
 */
package com.bp.tracker.ui.activity.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.viewbinding.ViewBinding
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityNewsDetailsBinding
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.model.VoiceAction
import com.bp.tracker.model.VoiceBean
import com.google.android.exoplayer2.Player
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import i4.NewsDetailLoader
import json.JsonSerializer

// A news article: a progress wheel while its rows are built (NewsDetailLoader), then title, paragraphs and "view all",
// which opens the original at the news' link.
class NewsDetailsActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityNewsDetailsBinding
    private val detailAdapter = NewsDetailAdapter()

    // the text view the article was laid out in
    var contentView: TextView? = null

    // the article's voice player, the row that shows it, and its progress ticks (each second while playing)
    var player: Player? = null
    /**
     * Starts at -1, meaning no voice row yet.
     */
    var voiceIndex = -1
    val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the position in milliseconds and sends whole seconds as a partial-update payload;
     * 61500 ms becomes 61. It posts itself again every 1000 ms only while playing, so it stops
     * after a pause, and it returns at once when player is null.
     */
    val progressRunnable: Runnable = Runnable {
        val current = player ?: return@Runnable
        adapter().notifyItemChanged(voiceIndex, VoiceBean((current.currentPosition / 1000).toInt(), VoiceAction.PROGRESS))
        if (current.isPlaying) handler.postDelayed(progressRunnable, 1000)
    }

    fun binding(): ViewBinding = viewBinding

    fun adapter(): NewsDetailAdapter = detailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.recyclerView.adapter = detailAdapter
        // The news must come through start(), which serializes it to JSON; it is parsed back here.
        val news = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_NEWS), NewsEntity::class.java)
        val progress = ProgressBar(this).also { viewBinding.container.addView(it) }
        val textView = TextView(this)
        // Posting to the container queues the loader on the main thread, so it runs after onCreate
        // returns and the wheel is already on screen.
        viewBinding.container.post(NewsDetailLoader(this, textView, ArrayList(), news, LinkedHashMap(), progress))
        // Only the view-all row reacts to a tap; a news item without a link opens the original
        // page with an empty address.
        detailAdapter.setOnItemClickListener { _, _, position ->
            if (detailAdapter.getItem(position).type == DataType.Data_ViewALL) NewsOriginalActivity.start(this, news.linkUrl ?: "")
        }
    }

    // Splits a row's text before each of the map's words, one row a piece
    fun splitInto(map: LinkedHashMap<String, String>, content: String?, list: ArrayList<InfoDetailBean>, item: InfoDetailBean) {
        // Each word is searched for in the text left after the previous cut, in the map's key
        // order. A word found at index 0, or not found (-1), makes no cut, so no empty rows
        // appear. For example, "abcXdefY" with keys X then Y gives the rows "abc", "Xdef" and "Y".
        // A null content adds nothing.
        var rest = content ?: return
        for (word in map.keys) {
            val at = rest.indexOf(word)
            if (at <= 0) continue
            list.add(InfoDetailBean(item.info, item.type).apply { splitContent = rest.substring(0, at) })
            rest = rest.substring(at)
        }
        list.add(InfoDetailBean(item.info, item.type).apply { splitContent = rest })
    }

    class NewsDetailAdapter : BaseQuickAdapter<InfoDetailBean, BaseViewHolder>(R.layout.item_news_detail_text) {
        fun setItems(list: List<InfoDetailBean>) = setList(list)

        override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
            holder.setText(R.id.tv_text, when (item.type) {
                // Head rows must carry a NewsEntity in info; otherwise the cast throws.
                DataType.Head -> (item.info as NewsEntity).title
                DataType.Data_ViewALL -> context.getString(R.string.news_view_all)
                else -> item.splitContent
            })
        }
    }

    companion object {
        private const val EXTRA_NEWS = "news"

        fun start(activity: Activity, news: NewsEntity, source: NewsShowSource, pair: Pair<View, String>? = null) {
            val intent = Intent(activity, NewsDetailsActivity::class.java).putExtra(EXTRA_NEWS, JsonSerializer.toJson(news))
                .putExtra(EXTRA_SOURCE, source.id)
            // Without a shared-element pair the options bundle is null and a plain transition is
            // used.
            activity.startActivity(intent, pair?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it).toBundle() })
        }

        private const val EXTRA_SOURCE = "source"
    }
}
