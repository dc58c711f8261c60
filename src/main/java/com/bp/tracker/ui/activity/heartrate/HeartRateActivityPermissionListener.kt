/*
 * Handles the answer to a permission request made from HeartRateActivity: a grant starts measuring
 * there, and a denial closes the activity.
 */
package com.bp.tracker.ui.activity.heartrate

import permission.PermissionListener

class HeartRateActivityPermissionListener(
    private val activity: HeartRateActivity,
) : PermissionListener {
    override fun onGranted() {
        HeartRateActivity.startMeasure(activity)
    }

    override fun onDenied() {
        activity.finish()
    }
}
