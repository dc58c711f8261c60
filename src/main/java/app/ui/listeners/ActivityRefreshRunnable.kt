/*
 * Runnable wrapper that calls TreatmentListActivity.continueAfterAd on its activity whenever it
 * runs, without a finishing or destroyed check.
 */
package app.ui.listeners

import android.view.View
import com.bp.tracker.ui.activity.medication.TreatmentListActivity

class ActivityRefreshRunnable(
    private val view: View,
    private val activity: TreatmentListActivity
) : Runnable {
    override fun run() {
        TreatmentListActivity.continueAfterAd(activity)
    }
}
