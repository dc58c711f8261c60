package com.bp.tracker.ui.activity.result

import androidx.core.view.isVisible
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutResultIndexBinding
import config.AdFlags
import listener.FullScreenAdListener

// The result's level index behind its lock, as the home charts' masks do: a rewarded ad unlocks the pressure chart
// and the mask goes; with no ad the user is told
class ResultUnlockListener(val binding: LayoutResultIndexBinding) : FullScreenAdListener() {

    override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {
        super.onAdFailed(adType, showType, code, adPlaceId)
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun onAdRewarded(value: Long, revenue: Double) {
        AdFlags.unlockPressureChart()
        binding.groupMask.isVisible = false
    }
}
