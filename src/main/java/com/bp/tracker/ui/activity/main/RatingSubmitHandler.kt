/*
 * Handles submitted rating feedback. It passes the feedback to the activity's view model, marks
 * the rating popup closed in the queue, then shows the Rating_Toast string as a short toast.
 */
package com.bp.tracker.ui.activity.main

import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.viewmodel.PressureViewModel
import popup.PopupQueue

internal class RatingSubmitHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(feedback: String) {
        val viewModel: PressureViewModel = activity.requireViewModel()
        viewModel.submitRating(feedback)
        PopupQueue.onPopupClosed(PopupQueue.Popup.RATING)
        ToastUtils.showShort(R.string.Rating_Toast)
    }
}
