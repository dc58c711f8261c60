package i4

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.RepositoryHelper
import backend.BackendServer
import com.bp.tracker.databinding.ActivityScienceDescBinding
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: science details: the article's text comes from the backend, a row per paragraph, then the recommended
// articles of its kind (itself left out); the progress goes; pulled down, the page loads again.
@RunWith(RobolectricTestRunner::class)
class ScienceDetailLoaderTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun scienceDetailShowsTextThenRecommendations() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ScienceBaseDetailActivity.start(host, ArticlesEntity(101, "Stand-in science article 1", 1), NewsShowSource.Science)
        val page = Robolectric.buildActivity(ScienceBaseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rows = page.detailAdapter.value.data
        waitFor { rows.any { it.type == DataType.Data_Recommend } }

        assertEquals(listOf("Stand-in science article 1, first paragraph.", "Stand-in science article 1, second paragraph."),
            rows.take(2).map { it.splitContent })
        assertEquals(setOf(DataType.Data_Recommend), rows.drop(2).map { it.type }.toSet())
        assertEquals(false, rows.drop(2).any { (it.info as com.bp.tracker.db.entity.ArticlesEntity).id == 101L })
        assertEquals(1, (page.binding() as ActivityScienceDescBinding).container.childCount)

        // Pulled down, the page loads its article again (the pull gesture's listener, as the layout calls it)
        page.detailAdapter.value.setList(emptyList())
        val refresh = (page.binding() as ActivityScienceDescBinding).refreshLayout!!
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { page.detailAdapter.value.data.any { it.type == DataType.Data_Recommend } }
    }
}
