/*
 * Wraps an Int callback as a function object, forwarding each value unchanged.
 */
package com.bp.tracker.ui.view


class MeasureValueCallback(
    private val callback: (Int) -> Unit
): (Int) -> Unit {
    override fun invoke(value: Int) {
        callback.invoke(value)
    }
}
