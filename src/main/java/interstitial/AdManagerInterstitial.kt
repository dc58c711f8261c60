/*
 * AdManagerLoadCallback passes Google's load result into an AdManagerInterstitial: a loaded ad
 * goes into ad, and a failure goes into loadError as text.
 */
package interstitial

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

// The mediation's Google Ad Manager interstitial: the loaded ad, or why its load failed
class AdManagerInterstitial {
    var ad: AdManagerInterstitialAd? = null
    var loadError: String? = null

    fun notifyLoadFailed(code: Int, thirdCode: Int, message: String) {
        // Joins the parts as "code/thirdCode message", so 3, 0 and "msg" give "3/0 msg".
        loadError = "$code/$thirdCode $message"
    }
}

class AdManagerLoadCallback(private val loader: AdManagerInterstitial, private val adUnitId: String) :
    AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        loader.ad = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) = loader.notifyLoadFailed(error.code, 0, error.message)
}
