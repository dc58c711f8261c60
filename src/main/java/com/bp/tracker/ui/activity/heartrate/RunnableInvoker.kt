/*
 * Adapts a Runnable to a Kotlin no-argument function that runs it.
 */
package com.bp.tracker.ui.activity.heartrate

class RunnableInvoker(
    private val runnable: Runnable,
) : Function0<Unit> {
    override fun invoke() {
        runnable.run()
    }
}
