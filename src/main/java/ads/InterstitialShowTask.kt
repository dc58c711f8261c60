/*
 * When run, shows an interstitial for one placement, preferring the ad cached under adUnitId and
 * otherwise the first cached one. The holder in callback is registered for the placement before
 * the ad is picked, so the lookup that signals the show request finds it.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.ads.banner.InterstitialCallback
import app.ads.banner.InterstitialManager
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Ref.BooleanRef
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import listener.AdHolder

class InterstitialShowTask(
    val adUnitId: String?,
    val placement: String,
    val activity: AppCompatActivity,
    val callback: ObjectRef<AdHolder>
) : Runnable {
    override fun run() {
        InterstitialManager.prepare(adUnitId, placement)
        val adListener = callback.element
        // This must come before the onShowRequested lookup below, which reads from this same map.
        InterstitialManager.callbacks[placement] = adListener
        val ad: OptInterstitial?
        if (adUnitId != null && InterstitialManager.hasAd(adUnitId)) {
            ad = InterstitialManager.interstitials[adUnitId]
        } else {
            ad = InterstitialManager.firstInterstitial()
        }
        val isReady = ad?.isReady()
        if (isReady != null) {
            InterstitialManager.callbacks[placement]?.onShowRequested(ShowType.Inter)
        }
        val adClicked = BooleanRef()
        ad?.show(activity, placement, InterstitialCallback(adClicked))
    }
}
