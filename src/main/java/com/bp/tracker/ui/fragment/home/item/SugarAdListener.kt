/*
 * Handles a rewarded ad started from the sugar chart's mask. A failure is logged, passed to the
 * base handler and reported with a toast.
 */
package com.bp.tracker.ui.fragment.home.item

import logging.Logger
import listener.FullScreenAdListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import config.AdFlags

class SugarAdListener(val fragment: ItemSugarChartFragment) : FullScreenAdListener() {


    override fun onAdFailed(
        adType: Platform,
        showType: ShowType,
        code: Int,
        adPlaceId: String
    ) {
        Logger.log("" + "" + adType + "" + "" + showType + "" + "" + adPlaceId)
        super.onAdFailed(adType, showType, code, adPlaceId)
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun onAdRewarded(value: Long, revenue: Double) {
        // loadRecords builds its lock argument from AdFlags, so the unlock has to happen before
        // the reload.
        AdFlags.unlockSugarChart()
        fragment.loadRecords()
    }
}
