/*
 * Singleton no-argument action that does nothing when invoked.
 */
package com.bp.tracker.ui.activity.bloodglucose

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
