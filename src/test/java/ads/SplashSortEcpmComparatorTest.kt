/*
 * Wraps SplashSortEcpmComparator in a FunctionComparator and sorts three SplashSort values with
 * it: 0.5, 2.0 and 1.0 must come out as 2.0, 1.0, 0.5.
 */
package ads

import com.bp.tracker.model.SplashSort
import org.junit.Assert.assertEquals
import org.junit.Test

// Job: the splash's ad sources are tried highest eCPM first.
class SplashSortEcpmComparatorTest {

    @Test
    fun highestEcpmFirst() {
        @Suppress("UNCHECKED_CAST")
        val order = FunctionComparator(SplashSortEcpmComparator as kotlin.jvm.functions.Function2<Any?, Any?, Any?>)
        val sorted = listOf(SplashSort(0.5), SplashSort(2.0), SplashSort(1.0)).sortedWith(order)
        assertEquals(listOf(2.0, 1.0, 0.5), sorted.map { it.ecpm })
    }
}
