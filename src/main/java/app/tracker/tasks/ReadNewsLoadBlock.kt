/*
 * A suspend block, run with a coroutine scope, that reads the read-news rows from the database and
 * posts them as list rows to the read-news screen's model.
 */
package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.activity.news.ReadNewsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Loads the read articles for the read history, newest read first
class ReadNewsLoadBlock(
    private val viewModel: ReadNewsActivity.Model,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = SQLDatabase.getInstance().getNewsDao().queryRead()
        // postValue can be called from any thread, and observers receive the list on the main
        // thread.
        viewModel.readNews.postValue(list.map {
            // Each article's image flag picks its row type: Data_Recommend when it has an image,
            // Data_Recommend_NoImage otherwise.
            InfoDetailBean(it, if (it.isHasImage) DataType.Data_Recommend else DataType.Data_Recommend_NoImage)
        })
    }
}
