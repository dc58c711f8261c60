package adcore

import android.app.Activity
import adcallback.AdListener
import com.jalvator.ads.optAdApi.ad.OptInterstitial

// The rewarded unit of the reward flow under way, and the flow's listener that hears of its show
object CollectionOverflow {
    var reward: OptInterstitial? = null
    var listener: AdListener? = null

    fun isReady(): Boolean = reward?.isReady() != null

    fun loadReward(activity: Activity, placement: String) = reward?.loadAd(false, null)
}
