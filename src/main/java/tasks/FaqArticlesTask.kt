package tasks

import app.tracker.tasks.FaqListLoader
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Appends the unread articles of the FAQ category to an article's rows (a coroutine block; the continuation
// argument is the decompiler's and is not used).
class FaqArticlesTask(
    private val type: Int,
    private val items: ArrayList<*>,
    private val viewModel: FaqDetailViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FaqListLoader(type, items as ArrayList<InfoDetailBean>, viewModel).load()
}
