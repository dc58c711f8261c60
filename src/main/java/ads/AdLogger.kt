package ads

import android.app.Activity
import android.view.ViewGroup
import callback.AdEventListener2
import callbacks.AdManageListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// The app's ad facade, minimal for the blood-glucose screens (the ads step completes it): no ad loads here, so
// every request ends in the listener's "no ad".
object AdLogger {
    private const val NO_AD = -1

    val instance: AdLogger get() = this

    fun loadBanner(container: ViewGroup, screen: String, adListener: AdManageListener) {
        adListener.onAdFailed(NO_AD)
    }

    fun showRewardAd(activity: Activity, placement: String, listener: AdEventListener2) {
        listener.onAdFailed(Platform.Other, ShowType.Reward, NO_AD, placement)
    }
}
