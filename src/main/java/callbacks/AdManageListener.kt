package callbacks

import android.view.View
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity

// The banner listener of the blood-glucose record screen: with no banner the ad container goes.
class AdManageListener(private val activity: BloodGlucoseRecordDetailsActivity) {
    fun onAdFailed(code: Int?) {
        activity.getBinding().adContainer.visibility = View.GONE
    }
}
