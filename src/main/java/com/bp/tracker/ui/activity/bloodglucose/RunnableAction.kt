/*
 * Wraps a Runnable as a no-argument Kotlin function that simply runs it.
 */
package com.bp.tracker.ui.activity.bloodglucose

class RunnableAction(private val runnable: Runnable) : Function0<Unit> {
    override fun invoke() {
        runnable.run()
    }
}
