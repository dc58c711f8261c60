/*
 * Handles a rewarded ad for the heart-rate chart. On failure it runs the base handling and then
 * shows a short toast. On reward it unlocks the chart in AdFlags and then has the fragment reload
 * its records.
 */
package com.bp.tracker.ui.fragment.home.item

import listener.FullScreenAdListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import config.AdFlags

class HeartRateAdListener(val fragment: ItemHeartRateChartFragment) : FullScreenAdListener() {


    override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {
        super.onAdFailed(adType, showType, code, adPlaceId)
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun onAdRewarded(value: Long, revenue: Double) {
        AdFlags.unlockHeartRateChart()
        fragment.loadRecords()
    }
}
