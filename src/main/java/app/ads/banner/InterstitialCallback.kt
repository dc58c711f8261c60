/*
 * Passes an interstitial's show events to the AdHolder registered in InterstitialManager under the
 * ad's position id, and marks a click in the caller's shared flag.
 */
package app.ads.banner

import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import kotlin.jvm.internal.Ref.BooleanRef

// Hands an interstitial's show events to the caller waiting for the scene it was shown for.
class InterstitialCallback(private val adClicked: BooleanRef) : OptAdRenderShowListener {
    /**
     * Found again for each event from the info's positionId; when no holder is found, the event is
     * dropped.
     */
    private fun holder(info: OptAdInfo?) = InterstitialManager.callbacks[info?.positionId]

    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) =
        holder(optAdInfo)?.onAdShown(UserApi.toPlatform(optAdInfo?.platformId), ShowType.Inter, optAdInfo?.ecpm ?: 0.0) ?: Unit

    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        // Set before the holder lookup, so the caller learns of a click even when no holder is
        // waiting.
        adClicked.element = true
        holder(optAdInfo)?.onAdClicked(UserApi.toPlatform(optAdInfo?.platformId), ShowType.Inter)
    }

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) =
        holder(optAdInfo)?.onAdFailed(UserApi.toPlatform(optAdInfo?.platformId), ShowType.Inter, optAdError?.thirdErrorCode ?: -1, optAdError?.errorMsg ?: "") ?: Unit

    override fun onAdClose(optAdInfo: OptAdInfo?) = holder(optAdInfo)?.onAdClosed(0L, optAdInfo?.ecpm ?: 0.0) ?: Unit
}
