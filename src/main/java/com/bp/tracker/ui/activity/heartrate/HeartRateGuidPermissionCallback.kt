/*
 * Reacts to what the permission helper reports for the guide screen. On a rationale it shows
 * CameraPermissionsDialog, whose button action may ask again and whose dismiss action closes the
 * guide. On a result it opens HeartRateActivity with the GUIDE source and closes the guide. Both
 * paths log an extra event only when canAsk is false, and both end by reporting device info.
 */
package com.bp.tracker.ui.activity.heartrate

import app.analytics.AnalyticsManager
import com.bp.tracker.ui.dialog.CameraPermissionsDialog
import kotlin.Pair
import permission.PermissionResultCallback
import app.reporting.DeviceInfoReporter
import strings.StringDecoder

class HeartRateGuidPermissionCallback(
    private val canAsk: Boolean,
    private val activity: HeartRateGuidActivity,
) : PermissionResultCallback {
    override fun onRationale(shouldShowRationale: Boolean) {
        if (!canAsk) {
            AnalyticsManager.logEventWithParams(
                StringDecoder.decode("", ""),
                Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        }
        // The dialog's button is built from shouldShowRationale, not canAsk, so the current
        // rationale state decides whether pressing it requests the permission again.
        CameraPermissionsDialog(HeartRateGuidPermissionAction(shouldShowRationale, activity), HeartRateGuidDialogDismissAction(activity))
            .show(activity.supportFragmentManager)
        AnalyticsManager.logEventWithParams(
            StringDecoder.decode("", ""),
            Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
        DeviceInfoReporter.instance.reportDeviceInfo()
    }

    override fun onResult(shouldDeny: Boolean) {
        if (!canAsk) {
            AnalyticsManager.logEventWithParams(
                StringDecoder.decode("", ""),
                Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        }
        HeartRateActivity.start(activity, HeartRateActivity.Source.GUIDE)
        activity.finish()
        DeviceInfoReporter.instance.reportDeviceInfo()
    }
}
