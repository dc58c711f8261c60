package app.repository

import ads.AdLogger
import android.widget.TextView
import api.RepositoryHelper
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.network.entity.req.NewsListReq
import com.bp.tracker.network.entity.resp.SleepArticles

// The news of a category, page by page from the backend.
object ContentBuilder {
    enum class Type { Health, DEFAULT }

    interface Callback {
        // a page of news and the cursor of the next ("" when it was the last)
        suspend fun onData(entities: ArrayList<NewsEntity>, cursor: String, size: Int)

        // the page could not be had
        suspend fun onFinished(size: Int)
    }

    suspend fun load(type: Type, cursor: String?, callback: Callback) {
        val result = RepositoryHelper.request { newsList(NewsListReq(type.name, cursor ?: "")) }
        val page = result.data ?: return callback.onFinished(0)
        callback.onData(page.list, page.cursor ?: "", page.list.size)
    }

    // An article's rows: its title, then a row per paragraph (with the ad slots of the two keys when withAds);
    // the text is laid out in textView, which is handed back
    fun buildNewsContent(textView: TextView, items: ArrayList<InfoDetailBean>, entity: NewsEntity, adKeyTop: String,
                         adKeyBottom: String, withAds: Boolean): TextView {
        items.add(InfoDetailBean(entity, DataType.Head))
        if (withAds && AdLogger.isEnabled(adKeyTop)) items.add(InfoDetailBean(adKeyTop, DataType.AD4))
        textView.text = entity.content
        entity.content.orEmpty().split('\n').filter { it.isNotBlank() }
            .forEach { items.add(InfoDetailBean(entity, DataType.Data).apply { splitContent = it }) }
        if (withAds && AdLogger.isEnabled(adKeyBottom)) items.add(InfoDetailBean(adKeyBottom, DataType.AD4))
        return textView
    }

    // A science article's rows: a row per paragraph of its text, with the ad slots (adType) of the two keys when
    // withAds; false when it has no text yet
    fun buildScienceContent(textView: TextView, items: ArrayList<InfoDetailBean>, article: ArticlesEntity, adKeyTop: String,
                            adKeyBottom: String, withAds: Boolean, adType: DataType): Boolean {
        val content = article.content ?: return false
        if (withAds && AdLogger.isEnabled(adKeyTop)) items.add(InfoDetailBean(adKeyTop, adType))
        textView.text = content
        content.split('\n').filter { it.isNotBlank() }
            .forEach { items.add(InfoDetailBean(article, DataType.Data).apply { splitContent = it }) }
        if (withAds && AdLogger.isEnabled(adKeyBottom)) items.add(InfoDetailBean(adKeyBottom, adType))
        return true
    }

    // A sleep FAQ article's rows: its cover, with the ad slots of the two keys when withAds; its title in textView
    @Suppress("UNCHECKED_CAST")
    fun render(textView: TextView, items: ArrayList<*>, article: SleepArticles, adKeyTop: String, adKeyBottom: String, withAds: Boolean) {
        val rows = items as ArrayList<InfoDetailBean>
        rows.add(InfoDetailBean(article, DataType.Head))
        if (withAds && AdLogger.isEnabled(adKeyTop)) rows.add(InfoDetailBean(adKeyTop, DataType.AD4))
        textView.text = article.title
        if (withAds && AdLogger.isEnabled(adKeyBottom)) rows.add(InfoDetailBean(adKeyBottom, DataType.AD4))
    }
}
