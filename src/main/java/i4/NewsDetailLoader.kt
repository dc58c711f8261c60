/*
 * Builds the news detail list as a Runnable. It renders the entity into the activity's content
 * view, appends a view-all row, and routes Data rows through the activity's splitInto using the
 * map. It then removes the progress view and hands the list to the adapter. Because it changes
 * views, it has to run on the UI thread.
 */
package i4

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bp.tracker.databinding.ActivityNewsDetailsBinding
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import strings.StringDecoder
import java.util.concurrent.LinkedBlockingDeque
import app.repository.ContentBuilder

class NewsDetailLoader(
    val activity: NewsDetailsActivity,
    val textView: TextView?,
    val items: ArrayList<InfoDetailBean>,
    val entity: NewsEntity,
    val map: LinkedHashMap<String, String>,
    val progressView: View?
) : Runnable {
    override fun run() {
        // textView is asserted non-null, so a null one throws here before any list is built.
        activity.contentView = ContentBuilder.buildNewsContent(
            textView!!, items, entity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false
        )
        // This row's type is not Data, so it always passes through unsplit as the last input row.
        items.add(InfoDetailBean(DataType.Data_ViewALL))
        val list1 = ArrayList<InfoDetailBean>()
        // Data items with content are split using the map; all other items are passed through
        if (map.isEmpty()) list1.addAll(items) else {
            // The deque is drained from the front, so input order is kept, and Data rows whose
            // splitContent is empty are dropped.
            val deque = LinkedBlockingDeque(items)
            while (deque.size > 0) {
                val item = deque.removeFirst()
                if (item.type != DataType.Data) list1.add(item) else { if (!TextUtils.isEmpty(item.splitContent)) activity.splitInto(map, item.splitContent, list1, item) }
            }
        }
        (activity.binding() as ActivityNewsDetailsBinding).container.removeView(progressView)
        activity.adapter().setItems(list1)
    }
}
