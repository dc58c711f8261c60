/*
 * Ad listener for TreatmentListActivity: closing an ad resumes the activity's flow, and show, load
 * and fail events switch the visibility of the banner container and placeholder.
 */
package app.ui.listeners

import app.splash.AdViewHelper
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import e2.AdCallback

class TreatmentAdCallback(private val activity: TreatmentListActivity) : AdCallback() {
    override fun onAdClosed() {
        // Skips continueAfterAd when the activity is finishing or destroyed, since the ad can
        // close after the user has left.
        if (!activity.isFinishing && !activity.isDestroyed) {
            TreatmentListActivity.continueAfterAd(activity)
        }
    }

    override fun onAdShown(platform: Platform, type: ShowType?, value: Double) {
        super.onAdShown(platform, type, value)
        // 8 is View.GONE, so a shown ad hides the banner container.
        AdViewHelper.updateVisibility("", "", TreatmentListActivity.bindingOf(activity).layoutBanner.bannerContainer, 8)
    }

    override fun onAdFailed(code: Int?) {
        // 0 is View.VISIBLE, so a failed load makes the placeholder visible.
        AdViewHelper.setVisibility("", "", TreatmentListActivity.bindingOf(activity).layoutBanner.bannerPlaceholder, 0)
    }

    override fun onAdLoaded() {
        // A loaded ad hides the placeholder with View.GONE (8).
        AdViewHelper.setVisibility("", "", TreatmentListActivity.bindingOf(activity).layoutBanner.bannerPlaceholder, 8)
    }
}
