/*
 * Adapts a two-argument function to Comparator by truncating its numeric result to Int; a result
 * that is not a Number throws ClassCastException.
 */
package ads

import java.util.Comparator
import kotlin.jvm.functions.Function2

class FunctionComparator(private val comparator: Function2<Any?, Any?, Any?>) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val result = comparator.invoke(o1, o2)
        return (result as Number).toInt()
    }
}
