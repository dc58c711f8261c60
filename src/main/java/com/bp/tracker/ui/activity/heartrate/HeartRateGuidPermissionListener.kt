/*
 * Permission outcome for the guide screen. A grant opens HeartRateActivity with the GUIDE source
 * and closes the guide, while a denial only closes it.
 */
package com.bp.tracker.ui.activity.heartrate

import permission.PermissionListener

class HeartRateGuidPermissionListener(
    private val activity: HeartRateGuidActivity,
) : PermissionListener {
    override fun onGranted() {
        HeartRateActivity.start(activity, HeartRateActivity.Source.GUIDE)
        activity.finish()
    }

    override fun onDenied() {
        activity.finish()
    }
}
