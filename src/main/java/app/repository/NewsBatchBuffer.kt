/*
 * Collects news from source loads into newsBuffer and hands it to callback in batches of at most
 * ten. Each batch is appended. While ten or fewer are held and a cursor remains, the next page
 * loads through loadMoreFlow's callback, which must be set by then or the !! throws.
 */
package app.repository

import android.text.TextUtils
import app.repository.NewsRepository.BatchCallback
import app.repository.NewsRepository.Source
import com.bp.tracker.db.entity.NewsEntity
import kotlin.jvm.internal.Ref

/**
 * 把NewsEntity的返回结果缓存起来，组装到指定长度。
 */
class NewsBatchBuffer(
    private val newsBuffer: ArrayList<NewsEntity>,
    private val callback: BatchCallback,
    private val source: Source,
    private val loadMoreFlow: Ref.ObjectRef<BatchCallback>
) : BatchCallback {
    private val newsBufferSize = 10

    override suspend fun onNewsBatch(list: ArrayList<NewsEntity>, cursor: String, size: Int) {
        newsBuffer.addAll(list)
        // Example: 4 held plus 8 arriving makes 12, so the first ten go out and two stay; 7 with
        // an empty cursor are all sent.
        if (newsBuffer.size <= newsBufferSize && !TextUtils.isEmpty(cursor)) {
            // 没加载够
            NewsRepository.loadFromSource(source, cursor, loadMoreFlow.element!!)
        } else if (newsBuffer.size > newsBufferSize) {
            // 加载多了，返回
            callback.onNewsBatch(
                ArrayList(
                    newsBuffer.subList(
                        0,
                        newsBufferSize
                    )
                ), cursor, size
            )
            // Clearing the subList view removes those ten from newsBuffer itself.
            newsBuffer.subList(0, newsBufferSize).clear()
        } else {
            callback.onNewsBatch(ArrayList(newsBuffer).also { newsBuffer.clear() }, cursor, size)
        }
    }

    /**
     * Leftovers are flushed with an empty cursor and size 0 before asking callback for more.
     */
    override suspend fun loadMore(pageSize: Int) {
        if (newsBuffer.isNotEmpty()) {
            callback.onNewsBatch(ArrayList(newsBuffer).also { newsBuffer.clear() }, "", 0)
        } else {
            callback.loadMore(pageSize)
        }
    }

}
