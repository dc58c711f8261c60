package app.ads.banner

import com.jalvator.ads.optAdApi.ad.OptInterstitial
import listener.AdShowListener

// The app-open ads loaded by unit, and who hears of each one's show.
object AppOpenAdCache {
    val openAds = HashMap<String, OptInterstitial>()
    val callbacks = HashMap<String, AdShowListener>()

    val listenerMap get() = callbacks
    val openAdMap get() = openAds

    fun isAdAvailable(unit: String): Boolean = openAds[unit]?.isReady() != null
}
