/*
 * Starts the details activity with the app's own start helper from a plain host activity, then
 * builds the page from the intent that was started, so the page reads the news from its extras. It
 * checks the adapter's row types and texts, and that the container has one child left. It then
 * checks that clicking the last row starts the original page with the news link.
 */
package com.bp.tracker.ui.activity.news

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.databinding.ActivityNewsDetailsBinding
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: news details: the article opens with its rows (title, a row per paragraph, "view all"), the progress goes;
// "view all" opens the original at the news' link.
@RunWith(RobolectricTestRunner::class)
class NewsDetailsActivityTest {

    @Test
    fun newsDetailsShowTheArticleRows() {
        // The content "One.\nTwo." gives the two Data rows: the assertions expect one row for each
        // line, between the Head row and the Data_ViewALL row.
        val news = NewsEntity(3, 0, 0, "https://news.invalid/3", "Stand-in news 3", null, null, null, null, "One.\nTwo.", null, null, 0, null, 0,
            null, null, null, 0, 0, null, null, null, 0, 0, 0, 0, 0)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NewsDetailsActivity.start(host, news, NewsShowSource.Newest)
        val page = Robolectric.buildActivity(NewsDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Idling the main looper runs the posted work, so the rows and the container are settled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = page.adapter().data
        assertEquals(listOf(DataType.Head, DataType.Data, DataType.Data, DataType.Data_ViewALL), rows.map { it.type })
        assertEquals(listOf("One.", "Two."), rows.subList(1, 3).map { it.splitContent })
        assertEquals(1, (page.binding() as ActivityNewsDetailsBinding).container.childCount)

        // Position 3 is the Data_ViewALL row, the fourth in the list checked above.
        page.adapter().getOnItemClickListener()!!.onItemClick(page.adapter(), View(page), 3)
        val original = shadowOf(page).nextStartedActivity
        assertEquals(NewsOriginalActivity::class.java.name, original.component!!.className)
        assertEquals("https://news.invalid/3", original.getStringExtra("url"))
    }
}
