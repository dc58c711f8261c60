/*
 * A callback object whose invoke does nothing and returns Unit.
 */
package com.bp.tracker.ui.activity.bloodglucose

object EmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
