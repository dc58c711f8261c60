/*
 * Passes an app-open ad's show events to the AdShowListener registered in AppOpenAdCache under the
 * placement, and maps the SDK's platform id to a Platform.
 */
package adsdk

import app.ads.banner.AppOpenAdCache
import app.ads.banner.UserApi
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

// Hands an app-open ad's show events to the listener waiting for its placement.
class AppOpenShowListener(private val placement: String) : OptAdRenderShowListener {
    /**
     * Looked up at each event, so a listener swapped in after the show starts still hears it, and
     * with none registered the event is dropped.
     */
    private val target get() = AppOpenAdCache.callbacks[placement]

    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) =
        target?.onAdShown(UserApi.toPlatform(optAdInfo?.platformId), optAdInfo?.ecpm ?: 0.0) ?: Unit

    override fun onAdClicked(optAdInfo: OptAdInfo?) = target?.onAdClicked(UserApi.toPlatform(optAdInfo?.platformId)) ?: Unit

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) =
        target?.onAdFailed(optAdError?.thirdErrorCode ?: -1, optAdError?.errorMsg ?: "") ?: Unit

    override fun onAdClose(optAdInfo: OptAdInfo?) = target?.onClose() ?: Unit
}
