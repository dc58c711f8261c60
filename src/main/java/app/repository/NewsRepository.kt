package app.repository

import com.bp.tracker.db.entity.NewsEntity

// The news feed's paging over ContentBuilder: a page goes to onNewsBatch, a failed one to loadMore.
object NewsRepository {
    class Source(val type: ContentBuilder.Type)

    interface BatchCallback {
        suspend fun onNewsBatch(list: ArrayList<NewsEntity>, cursor: String, size: Int)

        suspend fun loadMore(pageSize: Int)
    }

    suspend fun loadFromSource(source: Source, cursor: String, callback: BatchCallback) {
        ContentBuilder.load(source.type, cursor, object : ContentBuilder.Callback {
            override suspend fun onData(entities: ArrayList<NewsEntity>, cursor: String, size: Int) =
                callback.onNewsBatch(entities, cursor, size)

            override suspend fun onFinished(size: Int) = callback.loadMore(size)
        })
    }
}
