/*
 * Acts as a shared callback object for two unrelated jobs, with `first` and `second` stored
 * untyped and cast when a callback runs, so the objects passed in must match the callback used. As
 * a list click listener it expects a record adapter and the history activity. It opens record
 * details for data rows or starts a new measurement for add rows. As a paid-event listener it
 * expects a holder and an interstitial ad, and it passes the converted value to the holder's
 * adapter. `kind` is never read here.
 */
package androidx.health.platform.client.impl

import ae.AdPaidListenerHolder
import admob.AdPaidConverter
import android.view.View
import app.analytics.AnalyticsManager
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.heartrate.HeartRateActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.jalvator.ads.admanager.log.AdLog
import strings.StringDecoder
import com.chad.library.adapter.base.listener.OnItemClickListener

class OperationHandler(
    val first: Any,
    val second: Any,
    val kind: Int,
) :
    OnItemClickListener,
    OnPaidEventListener {
    /**
     * Wrong types for `first`, `second` or the item throw ClassCastException. The item is fetched
     * by position twice, once to pick the branch and once to read its entity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as HeartRateRecordAdapter).let { recordAdapter ->
            when ((recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).type) {
                // A data row whose entity is null does nothing. Otherwise the details screen opens
                // for that entity's `cid`, with HISTORY as the source.
                DataType.Data -> {
                    (recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).entity?.let {
                        HeartRateRecordDetailsActivity.start(
                            second as HeartRateHistoryActivity,
                            it.cid,
                            HeartRateRecordDetailsActivity.Source.HISTORY
                        )
                    }
                }

                // An add row first logs an analytics event with the flag false, then starts the
                // measurement screen with HISTORY as the source.
                DataType.ADD -> {
                    AnalyticsManager.instance.logEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        false
                    )
                    HeartRateActivity.start(
                        second as HeartRateHistoryActivity,
                        HeartRateActivity.Source.HISTORY
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Expects `first` to be an AdPaidListenerHolder and `second` the AdManagerInterstitialAd that
     * fired the event; anything else throws ClassCastException.
     */
    override fun onPaidEvent(value: AdValue) {
        (first as AdPaidListenerHolder).let { holder ->
            val ad = second as AdManagerInterstitialAd
            AdLog.d(holder.adapter.tag, "The ad was onPaidEvent.")
            ad.responseInfo
            val type = 2
            // The constant type and the AdValue are converted once, and the same result goes first
            // to `onAdPaid` and then to `reportAdPaid`.
            val paid = AdPaidConverter.convert(type, value)
            holder.adapter.onAdPaid(paid)
            holder.adapter.reportAdPaid(paid)
        }
    }
}
