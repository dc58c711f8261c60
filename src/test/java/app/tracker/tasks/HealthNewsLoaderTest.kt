package app.tracker.tasks

import android.os.Looper
import api.RepositoryHelper
import backend.BackendServer
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.viewmodel.HealthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the health tab's news feed: the health news up to the limit (no ad slot: no placement is enabled), then "more".
@RunWith(RobolectricTestRunner::class)
class HealthNewsLoaderTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun healthFeedListsTheNewsThenMore() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val viewModel = HealthViewModel()
        runBlocking { loadHealthNews(3, viewModel, 2) }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = viewModel.newsLiveData.value!!
        assertEquals(listOf(DataType.Data, DataType.Data, DataType.Data, DataType.More), rows.map { it.type })
        assertEquals("Stand-in health news 15", rows[0].entity!!.title)
    }
}
