/*
 * Builds a dream's display items: a head item with title and image, then one data item per line
 * the content occupies in the given TextView. Layout work runs on the main thread, and a missing
 * dream posts an empty list.
 */
package app.tracker.tasks

import android.widget.TextView
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.viewmodel.DreamModel
import app.repository.DreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DreamLoadCoroutine(private val dreamId : Long, private val model: DreamModel, private val view: TextView) {
    suspend fun run() {
        val list = mutableListOf<DreamRepository.DreamItem>()
        DreamRepository.fetchDream(dreamId)?.let {
            list.add(
                DreamRepository.DreamItem(
                    DataType.Head,
                    title = it.title,
                    image = it.imgUrl
                )
            )
            withContext(Dispatchers.Main) {
                view.text = it.content

                // Split the laid-out text into one item per displayed line
                val layout = view.layout
                // Layout is null before the view has been measured; the whole content then becomes
                // a single item.
                if (layout != null) {
                    for (i in 0 until layout.lineCount) {
                        val start = layout.getLineStart(i)
                        val end = layout.getLineEnd(i)
                        // A line's end includes its newline, so "ab\ncd" gives ranges 0..3 and
                        // 3..5, which become "ab" and "cd".
                        val lineText =
                            view.text.subSequence(start, end).toString().replace("\n", "")
                        list.add(DreamRepository.DreamItem(DataType.Data, contentText = lineText))
                    }
                } else {
                    list.add(DreamRepository.DreamItem(DataType.Data, contentText = it.content))
                }
            }
        }
        model.dreamItems.postValue(list)
    }
}
