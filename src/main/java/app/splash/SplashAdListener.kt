/*
 * Reacts to splash ad callbacks by updating flags on the splash activity and in the shared
 * AdFlags. onFinished runs when the ad fails, or when it closes after a load start time was
 * recorded.
 */
package app.splash

import listener.AdShowListener
import ads.AdLogger
import config.AdFlags
import adtiming.AdTimer
import com.ads.base.model.Platform
import com.bp.tracker.ui.activity.SplashSecondBaseActivity
import com.tencent.mmkv.MMKV
import logging.Logger
import strings.StringDecoder

class SplashAdListener(
    val activity: SplashSecondBaseActivity,
    val onFinished: Runnable
) : AdShowListener {
    override fun onAdShown(platform: Platform, loadTime: Double) {
        Logger.log(StringDecoder.decode("", ""), activity.logTag)
        activity.adLoadPending = false
        val now = System.currentTimeMillis()
        // The same now value goes into memory and into MMKV, so both hold an identical show time.
        AdFlags.lastShowTime = now
        // Persist the show time; storage errors are only printed.
        val key = StringDecoder.decode("", "")
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode(key, now)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after lastShowTime and the stored value are set, even when the MMKV write failed.
        AdFlags.update()
    }

    override fun onAdFailed(error_code: Int, error_info: String) {
        activity.isAdShowing = false
        AdLogger.logFailure(activity.adPlacement())
        // On failure onFinished runs at once, with no check of the load timer.
        onFinished.run()
    }

    override fun onClose() {
        activity.isAdShowing = false
        val loadTime = System.currentTimeMillis() - AdTimer.loadStartTime
        Logger.log(StringDecoder.decode("", "") + loadTime, activity.logTag)
        // A loadStartTime of 0 means no load was timed. In that case closing only clears
        // isAdShowing and logs, and onFinished is not run here.
        if (AdTimer.loadStartTime != 0L) {
            Logger.log(StringDecoder.decode("", ""), activity.logTag)
            onFinished.run()
        }
    }
}
