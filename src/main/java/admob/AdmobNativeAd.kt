package admob

import android.content.Context
import com.applovin.exoplayer2.d.PairDispatchRunnable
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.ad.model.AdPaid
import core.AppContextHolder
import java.util.UUID

// The mediation's AdMob native unit: the ads loaded for it (the first, then extras with their ids); it tells its
// listener of loads and paid impressions, and counts the revenue.
class AdmobNativeAd(val listener: Listener?) {
    interface Listener {
        fun onLoaded(ad: AdmobNativeAd)

        fun onAdPaid(adPaid: AdPaid)
    }

    var firstAd: NativeAd? = null
    val extraAds = ArrayList<NativeAd>()
    val extraAdIds = ArrayList<UUID>()

    fun notifyLoaded() = listener?.onLoaded(this)

    fun onAdPaid(adPaid: AdPaid) = listener?.onAdPaid(adPaid)

    fun trackAdPaid(adPaid: AdPaid) = PairDispatchRunnable(AppContextHolder.getInstance().getContext() as Context, adPaid, 13).run()
}
