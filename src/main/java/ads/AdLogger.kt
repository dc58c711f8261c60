package ads

import android.app.Activity
import android.view.ViewGroup
import callbacks.AdManageListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.AdEventListener2

// The app's ad façade (the ads step completes it over the mediation): no placement is enabled yet and no ad loads,
// so a listener hears at once that there is none to show.
object AdLogger {
    private const val NO_AD = -1

    val instance: AdLogger get() = this

    fun isEnabled(placement: String): Boolean = false

    fun loadBanner(container: ViewGroup, screen: String, adListener: AdManageListener) {
        adListener.onAdFailed(NO_AD)
    }

    fun show(activity: Activity, placement: String, autoShow: Boolean, listener: AdEventListener2) =
        listener.onAdFailed(Platform.Other, ShowType.Inter, NO_AD, placement)

    fun showRewardAd(activity: Activity, placement: String, listener: AdEventListener2) =
        listener.onAdFailed(Platform.Other, ShowType.Reward, NO_AD, placement)
}
