/*
 * Gives the view focus first, then gets the input method service by its decoded name and asks it
 * to show the soft keyboard for that view with SHOW_IMPLICIT.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import android.view.inputmethod.InputMethodManager
import strings.StringDecoder

class ShowKeyboardRunnable(
    private val activity: BloodGlucoseRecordDetailsActivity,
    private val view: View
) : Runnable {
    override fun run() {
        view.requestFocus()
        val imm = activity.getSystemService(
            StringDecoder.decode("", "")
        ) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
