package loader

import androidx.health.platform.client.impl.i_2
import androidx.health.platform.client.impl.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The waterfall: no primary items finish the primary load at once; primary items load on a worker off the main
// thread; the secondary items load when the primary ones are done
@RunWith(RobolectricTestRunner::class)
class AdLoaderWaterfallTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun primaryThenSecondaryLoads() {
        val empty = AdLoader("unit")
        i_2(empty, context, 0).onLoaded(null)
        assertTrue(empty.finished!!)

        val loader = AdLoader("unit").apply { primaryItems.add("a"); secondaryItems.add("b") }
        i_2(loader, context, 0).onLoaded(null)
        val deadline = System.currentTimeMillis() + 5000
        while (loader.loading.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf<Any?>("a"), loader.loading.toList())
        assertTrue(loader.primaryStartTime > 0)

        j_2(loader, context, 0).onLoaded(null)
        assertEquals(listOf<Any?>("a", "b"), loader.loading.toList())
    }
}
