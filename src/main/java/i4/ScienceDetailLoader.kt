/*
 * Builds the science article detail list as a Runnable. It renders the activity's article into
 * rows, splits Data rows in two passes, clears the progress view and refresh indicator, and shows
 * the result. Only after that does it start a view model update on the IO dispatcher with the
 * final list. The second pass reads the first pass's output, so any Data rows the first pass emits
 * are split again with secondMap.
 */
package i4

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bp.tracker.databinding.ActivityScienceDescBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.viewmodel.ScienceUpdateBlock
import com.bp.tracker.ui.viewmodel.ScienceViewModel
import strings.StringDecoder
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.ContentBuilder

class ScienceDetailLoader(
    val activity: ScienceBaseDetailActivity,
    val firstMap: LinkedHashMap<String, String>,
    val items: ArrayList<InfoDetailBean>,
    val secondMap: LinkedHashMap<String, String>,
    val progressView: View?,
    val textView: TextView?
) : Runnable {
    override fun run() {
        val detail = activity.article
        // Stays false when there is no article, which reaches the update block as true through the
        // negation below.
        var isContentBuild = false
        if (detail != null) {
            // textView is asserted non-null only on this path, when an article exists.
            isContentBuild = ContentBuilder.buildScienceContent(
                textView!!, items, detail, StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, DataType.AD4_1
            )
        }
        // Data items are split in two passes, first with firstMap and then with secondMap
        val list1 = ArrayList<InfoDetailBean>()
        // An empty map copies the list unchanged, keeping Data rows with empty splitContent that a
        // non-empty map would drop.
        if (firstMap.isEmpty()) list1.addAll(items) else {
            val deque = LinkedBlockingDeque(items)
            while (deque.size > 0) {
                val item = deque.removeFirst()
                if (item.type != DataType.Data) list1.add(item) else { if (!TextUtils.isEmpty(item.splitContent)) activity.splitInto(firstMap, item.splitContent, list1, item) }
            }
        }
        val list2 = ArrayList<InfoDetailBean>()
        // Same rule as the first pass, but applied to list1, so the order of the two maps matters.
        if (secondMap.isEmpty()) list2.addAll(list1) else {
            val deque = LinkedBlockingDeque(list1)
            while (deque.size > 0) {
                val item = deque.removeFirst()
                if (item.type != DataType.Data) list2.add(item) else { if (!TextUtils.isEmpty(item.splitContent)) activity.splitInto(secondMap, item.splitContent, list2, item) }
            }
        }
        (activity.binding() as ActivityScienceDescBinding).container.removeView(progressView)
        (activity.binding() as ActivityScienceDescBinding).refreshLayout?.isRefreshing = false
        activity.detailAdapter.value.setItems(list2)
        val vm = activity.viewModel()
        // Types 1, 2 and 3 map to TEXT, VIDEO and AUDIO; a missing article or any other type, e.g.
        // 4, falls back to TEXT.
        val kind = when {
            activity.article?.type == 1 -> ScienceViewModel.ArticleKind.TEXT
            activity.article?.type == 2 -> ScienceViewModel.ArticleKind.VIDEO
            activity.article?.type == 3 -> ScienceViewModel.ArticleKind.AUDIO
            else -> ScienceViewModel.ArticleKind.TEXT
        }
        // Passes the negated content-build result together with the list already shown in the
        // adapter.
        vm.viewModelScope.launch(Dispatchers.IO, block = ScienceUpdateBlock(kind, list2, !isContentBuild, vm, null))
    }
}
