package app.repository

import api.RepositoryHelper
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.network.entity.req.NewsListReq

// The news of a category, page by page from the backend.
object ContentBuilder {
    enum class Type { Health, DEFAULT }

    interface Callback {
        // a page of news and the cursor of the next ("" when it was the last)
        suspend fun onData(entities: ArrayList<NewsEntity>, context: String, size: Int)

        // the page could not be had
        suspend fun onFinished(size: Int)
    }

    suspend fun load(type: Type, cursor: String?, callback: Callback) {
        val result = RepositoryHelper.request { newsList(NewsListReq(type.name, cursor ?: "")) }
        val page = result.data ?: return callback.onFinished(0)
        callback.onData(page.list, page.cursor ?: "", page.list.size)
    }
}
