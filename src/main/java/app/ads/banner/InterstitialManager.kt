package app.ads.banner

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import listener.AdHolder
import logging.Logger
import notification.NotificationPermission

// The interstitial units loaded by unit id, and who waits for each scene's show.
object InterstitialManager {
    val interstitials = HashMap<String, OptInterstitial>()
    val callbacks = HashMap<String, AdHolder?>()

    fun hasAd(unit: String): Boolean = interstitials[unit]?.isReady() != null

    fun firstInterstitial(): OptInterstitial? = interstitials.values.firstOrNull { it.isReady() != null }

    fun isReady(unit: String?): Boolean = (unit?.let { interstitials[it] } ?: firstInterstitial())?.isReady() != null

    // The loaded ad's eCPM (NaN while none is known)
    fun getScore(unit: String?): Double = (unit?.let { interstitials[it] } ?: firstInterstitial())?.isReady()?.ecpm ?: Double.NaN

    fun prepare(unit: String?, scene: String) = (unit?.let { interstitials[it] } ?: firstInterstitial())?.shouldShow(scene)

    fun recordMiss(unit: String?, scene: String) = Logger.log("$unit $scene")

    // The SDK asks for the notification permission through the app's launcher
    @Suppress("UNCHECKED_CAST")
    fun requestPermissions(app: Application, launcher: Any?) =
        (launcher as ActivityResultLauncher<Array<String>>?)?.launch(arrayOf(NotificationPermission.PERMISSION))
}
