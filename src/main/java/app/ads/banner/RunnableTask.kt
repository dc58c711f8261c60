/*
 * Runnable that picks one of three jobs by kind and casts its two untyped arguments to the types
 * that job needs. Kind 0 reports a banner paid event to the placement's listener in
 * BannerAdManager. Kind 2 inserts article entities through the DAO, and kind 8 adds a banner
 * adapter's view to a container. Any other kind does nothing, and wrong argument types throw
 * ClassCastException.
 */
package app.ads.banner

import android.view.ViewGroup
import app.bigo.BigoBannerAdapter
import com.ads.base.model.AdType
import com.jalvator.ads.admanager.log.AdLog
import display.DisplayUtils
import sg.bigo.ads.api.AdSize
import com.ads.base.model.ShowType
import com.bp.tracker.db.entity.ArticlesDao
import com.bp.tracker.db.entity.ArticlesEntity
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import logging.Logger
import strings.StringDecoder

class RunnableTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // info may be null, giving a platform from a null id and an ecpm of 0.0; secondArg
                // must be a non-null String or the cast throws.
                val info = firstArg as OptAdInfo?
                val placement = secondArg as String
                val platform = UserApi.toPlatform(info?.platformId)
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                Logger.log(builder.append(info?.mainInfo).toString())
                // Read when the task runs, not when it was posted, so a listener that replaced the
                // old one in between gets the event.
                val listener = BannerAdManager.listeners[placement]
                listener?.onAdPaid(platform, ShowType.Banner, info?.ecpm ?: 0.0)
            }

            // secondArg must be an ArticlesEntity array, which is spread into the vararg
            // insertAll.
            2 -> (firstArg as ArticlesDao).insertAll(
                *(secondArg as Array<out ArticlesEntity>)
            )

            8 -> {
                val bigoBannerAdapter = firstArg as BigoBannerAdapter
                val viewGroup = secondArg as ViewGroup
                val bannerAd = bigoBannerAdapter.bannerAd
                // Nothing is added while the adapter has no banner ad or its ad has no view.
                if (bannerAd != null && bannerAd.adView() != null) {
                    AdLog.d("", StringBuilder("").append(bigoBannerAdapter.adId).toString())
                    // A medium-rectangle ad gets a full-width slot 250dp high, and any other size
                    // gets one 50dp high.
                    if (bigoBannerAdapter.adSize == AdSize.MEDIUM_RECTANGLE) {
                        val adView = bigoBannerAdapter.bannerAd?.adView()
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dpToPx(250.0f)
                        )
                        viewGroup.addView(adView, layoutParams)
                    } else {
                        val adView = bigoBannerAdapter.bannerAd?.adView()
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dpToPx(50.0f)
                        )
                        viewGroup.addView(adView, layoutParams)
                    }
                }
            }
        }
    }
}
