package ads

import android.app.Activity
import android.view.ViewGroup
import adnetwork.RewardedAdNetwork
import callbacks.AdManageListener
import e2.AdCallback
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

    // No banner or interstitial to show: the screen goes on at once
    fun showInterstitial(activity: Activity, placement: String, callback: AdCallback) {
        callback.onAdFailed(NO_AD)
        callback.onAdClosed()
    }

    fun show(activity: Activity, placement: String, autoShow: Boolean, listener: AdEventListener2) =
        listener.onAdFailed(Platform.Other, ShowType.Inter, NO_AD, placement)

    fun showRewardAd(activity: Activity, placement: String, listener: AdEventListener2) =
        listener.onAdFailed(Platform.Other, ShowType.Reward, NO_AD, placement)

    // A rewarded ad straight from the network: the listener hears of the reward, or that none could be loaded
    fun showRewardAd(activity: Activity, placement: String, listener: RewardAdListener) =
        RewardedAdNetwork.load(placement, { ad -> ad.show(activity) { listener.onRewarded(true, it) } }) { listener.onAdFailed() }

    // Shows the placement's interstitial: with none to show the caller goes on as after a closed ad
    fun log(activity: Activity, placement: String, autoShow: Boolean, listener: AdEventListener2?) =
        listener?.onAdClosed(0L, 0.0)
}
