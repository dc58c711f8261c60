/*
 * Passes a rewarded ad's show events from the mediation to the reward flow's listener in
 * CollectionOverflow, tagged with the platform given at creation. The listener is read at each
 * event, so one set later still hears it, and with none set the events are dropped.
 */
package adcore

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

// Hands the rewarded unit's show to the reward flow's listener: shown (with its revenue), clicked, reward earned,
// failed, and the close once
class RewardAdListener(private val reported: kotlin.jvm.internal.Ref.BooleanRef, private val platform: Platform) :
    OptAdRenderShowListener {
    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        // The revenue is the ad's eCPM, or 0.0 when the SDK gives no info.
        CollectionOverflow.listener?.onAdRevenue(platform, ShowType.Reward, optAdInfo?.ecpm ?: 0.0)
    }

    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        CollectionOverflow.listener?.onAdClick(platform, ShowType.Reward)
    }

    override fun onAdReward(optAdInfo: OptAdInfo?, code: Int) {
        CollectionOverflow.listener?.onAdClose(platform, ShowType.Reward)
    }

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
        CollectionOverflow.listener?.onAdShowFailed(platform, ShowType.Reward, optAdError?.thirdErrorCode ?: -1, optAdError?.errorMsg ?: "")
    }

    override fun onAdClose(optAdInfo: OptAdInfo?) {
        // The flag is shared with the creator, so onAdComplete fires once even if close is
        // reported twice.
        if (reported.element) return
        reported.element = true
        CollectionOverflow.listener?.onAdComplete()
    }
}
