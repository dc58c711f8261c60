/*
 * Handles a rewarded ad for the pressure chart. A failure is logged with the platform, show type
 * and placement, passed to the base handler and reported with a short toast.
 */
package com.bp.tracker.ui.fragment.home.item

import listener.FullScreenAdListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import config.AdFlags
import logging.Logger
import strings.StringDecoder

class PressureAdListener(val fragment: ItemPressureChartFragment) : FullScreenAdListener() {


    override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {
        Logger.log(StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + showType + StringDecoder.decode("", "") + adPlaceId)
        super.onAdFailed(adType, showType, code, adPlaceId)
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun onAdRewarded(value: Long, revenue: Double) {
        // The chart is unlocked first, and then the fragment is asked to reload so that it redraws
        // under the new state.
        AdFlags.unlockPressureChart()
        fragment.loadRecords()
    }
}
