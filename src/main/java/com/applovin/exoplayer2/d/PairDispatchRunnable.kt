/*
 * Runs one of several unrelated actions, chosen by the integer type, after casting the two untyped
 * payloads to what that action expects. Each branch reads only its own pair of arguments, and a
 * mismatched payload makes the cast throw when run. The actions are saving a pressure reading,
 * attaching a story list, adding paid ad revenue to a stored total and level, loading an
 * interstitial or showing an ad, and reporting a finished load.
 */
package com.applovin.exoplayer2.d

import adconfig.AdConfigManager
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bp.tracker.databinding.FragmentStoryBinding
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.story.StoryFragment
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.admanager.log.ThrowableLogHelper
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import com.tencent.mmkv.MMKV
import display.AdDisplay
import interstitial.AdManagerInterstitial
import interstitial.AdManagerLoadCallback
import keys.RecordKey
import loaders.AdLoadTask
import prefs.PrefsHelper
import revenue.RevenueStore
import tasks.SavePressureTask
import strings.StringDecoder
import tracking.HumiditySettings

class PairDispatchRunnable(
    val first: Any?,
    val second: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // 0-2 and 5-12 were AppLovin's, AppsFlyer's, ExoPlayer's, ironSource's and the SDKs' own lambdas merged here: they go
            3 -> {
                val activity = first as AddPressureActivity
                val bloodPressureEntity = second as BloodPressureEntity
                // Only in edit mode is the entity given sync status 2 before saving; new readings
                // keep the status they were built with.
                if (activity.isEditMode) {
                    bloodPressureEntity.syncStatus = 2
                }
                val model = activity.getViewModel()
                val key = StringDecoder.decode("", "")
                // Store the flag in the shared MMKV instance, or the default one if none is set
                try {
                    val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
                    mmkv.encode(key, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The save runs on the IO dispatcher within the view model's scope, so it leaves
                // the main thread and is cancelled along with the view model; it launches even if
                // the flag write above failed.
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SavePressureTask(bloodPressureEntity, model, null)
                )
            }

            4 -> {
                val adapter = first as StoryFragment.StoryAdapter
                val fragment = second as StoryFragment
                // The fragment's binding must still be set when this runs, or the !! throws.
                adapter.attachRecyclerView((fragment.binding!! as FragmentStoryBinding).recyclerView)
            }

            13 -> {
                val context = first as Context
                val adPaid = second as AdPaid
                try {
                    HumiditySettings.setFirstDrawStartTime(context)
                    val bigDecimal = adPaid.bigDecimalPaid_value
                    try {
                        val ascendingCounterIncrements = RevenueStore.getTotal(context)
                        // The stored total grows by this payment and is written back as a decimal
                        // string, e.g. 1.25 plus 0.30 stores "1.55"; a failure here is ignored,
                        // and the tier check below rereads whatever total is stored.
                        PrefsHelper.putString(
                            context, RevenueStore.getTotalKey(), ascendingCounterIncrements.add(bigDecimal).toString()
                        )
                    } catch (unused: Exception) {
                    }
                    val dashAdSettings = AdConfigManager.getInstance().dashAdSettings
                    if (dashAdSettings != null) {
                        val firstBloodPressureRating = dashAdSettings.firstBloodPressureRating
                        if (firstBloodPressureRating != null && !firstBloodPressureRating.isEmpty()) {
                            val doubleValue = RevenueStore.getTotal(context).toDouble()
                            val size = firstBloodPressureRating.size
                            // Tier from the first threshold the total reaches, counted from the end
                            var tier = -1
                            // Example: thresholds [10.0, 5.0, 1.0] and a total of 6.0 fail at
                            // index 0 and pass at index 1, so tier is 3 - 1 = 2; a total under
                            // every threshold leaves -1 and ends the branch.
                            for (index in 0 until size) {
                                if (doubleValue >= firstBloodPressureRating[index]) {
                                    tier = size - index
                                    break
                                }
                            }
                            if (tier < 0) {
                                return
                            }
                            // A missing stored value counts as 0, and the level only rises: a
                            // stored value at or above the tier writes nothing.
                            var level = PrefsHelper.getInt(context, RecordKey.value().toString() + "") ?: 0
                            if (level >= tier) {
                                return
                            }
                            // Step the level up to the reached tier
                            while (++level <= tier) {
                            }
                            HumiditySettings.saveLevel(context, tier)
                            return
                        }
                    }
                } catch (_: Throwable) {
                }
            }

            14 -> {
                val loader = first as AdManagerInterstitial
                val adUnitId = second as String
                try {
                    AdLog.d("", "" + adUnitId)
                    // Loaded with the application context and a default request; the outcome
                    // arrives through AdManagerLoadCallback, which is given this loader and unit
                    // id.
                    AdManagerInterstitialAd.load(
                        AppContextHolder.getInstance().getContext(),
                        adUnitId,
                        AdManagerAdRequest.Builder().build(),
                        AdManagerLoadCallback(loader, adUnitId)
                    )
                } catch (e: Exception) {
                    AdLog.d(
                        "",
                        "" + adUnitId
                                + "" + ThrowableLogHelper.exception(e)
                    )
                    // Only an exception thrown by the load call itself lands here, and the loader
                    // is told of it with code -2006 and the exception text.
                    loader.notifyLoadFailed(
                        -2006, 0,
                        "" + ThrowableLogHelper.exception(e)
                    )
                }
            }

            15 -> {
                val adDisplay = first as AdDisplay
                val activity = second as Activity
                adDisplay.ad.show(activity, adDisplay.showOption)
            }

            else -> {
                // Reached for every type without its own branch. Only an OptAdLoadExListener is
                // told of success, with info that may be null; other listener kinds get no call.
                val task = first as AdLoadTask
                val optAdInfo = second as OptAdInfo?
                val loadListener = task.loadListener
                if (loadListener is OptAdLoadExListener) {
                    loadListener.onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, optAdInfo, null)
                }
            }
        }
    }
}
