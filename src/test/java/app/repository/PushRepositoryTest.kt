package app.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: the measurement the tracker header features (the preferred one if it scores, else the best score). The
// scores come from the newest records, and the database stops at its hidden name.
@RunWith(RobolectricTestRunner::class)
class PushRepositoryTest {

    @Test
    fun choosingStopsAtTheDatabase() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { PushRepository.getFunType() }
        }
    }
}
