package app.tracker.tasks

import api.RepositoryHelper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: the sleep FAQ articles: with no backend nothing is listed; with it, the articles come and the read marks
// are asked of the database, which stops there (its name is hidden).
@RunWith(RobolectricTestRunner::class)
class FaqListLoaderTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun faqListStopsAtTheDatabase() {
        Utils.init(RuntimeEnvironment.getApplication())
        val viewModel = FaqDetailViewModel()
        val list = ArrayList<InfoDetailBean>()
        RepositoryHelper.baseUrl = "http://127.0.0.1:9/"
        runBlocking { FaqListLoader(2, list, viewModel).load() }
        assertTrue(list.isEmpty())
        assertNull(viewModel.infoListData.value)

        RepositoryHelper.baseUrl = BackendServer.start()
        val stopped = runCatching { runBlocking { FaqListLoader(2, list, viewModel).load() } }.exceptionOrNull()
        assertTrue(stopped.toString(), stopped is IllegalArgumentException || stopped is IllegalStateException)
        assertNull(viewModel.infoListData.value)
    }
}
