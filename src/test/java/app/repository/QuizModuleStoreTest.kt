package app.repository

import api.RepositoryHelper
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: the quiz module list is fetched once from the backend and cached; a second read doesn't ask the server.
@RunWith(RobolectricTestRunner::class)
class QuizModuleStoreTest {

    @Test
    fun quizModulesFetchedOnceThenCached() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val first = QuizModuleStore.quizModules.value
        assertEquals(3, first.size)

        // With the backend gone, the second read still answers: it doesn't ask the server
        BackendServer.stop()
        assertSame(first, QuizModuleStore.quizModules.value)
    }
}
