/*
 * Posts ShowKeyboardRunnable to the view's message queue, so the keyboard request runs after the
 * current pre-draw pass.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.view.View

class PostShowKeyboardRunnable(
    private val view: View,
    private val activity: BloodGlucoseRecordDetailsActivity
) : Runnable {
    override fun run() {
        view.post(ShowKeyboardRunnable(activity, view))
    }
}
