/*
 * Wraps a two-argument lambda as a java.util.function.BiConsumer, passing both arguments through
 * unchanged.
 */
package app.ads.banner

import java.util.function.BiConsumer

class BiConsumerAdapter(
    val function: (Any?, Any?) -> Unit) : BiConsumer<Any?, Any?> {

    override fun accept(t: Any?, u: Any?) = function(t, u)
}
