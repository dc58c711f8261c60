/*
 * Rewarded-ad listener for one chat message: a reward resets the message status, shows it in the
 * adapter, blocks chat touches and starts the send task.
 */
package com.bp.tracker.ui.activity.aidoctor

import ads.RewardAdListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.ui.viewmodel.SendMessageTask
import kotlinx.coroutines.launch

class RewardedMessageCallback(private val entity: AIDoctorMessageEntity, private val activity: AiDoctorChatActivity) : RewardAdListener() {

    override fun onRewarded(rewarded: Boolean, type: Double) {
        if (rewarded) {
            entity.status = 0
            activity.adapter.addMessage(entity)
            activity.binding.chatLayout.setInterceptorTouch(true)
            val model = activity.viewModel
            // Launching on lifecycleScope cancels the send if the activity is destroyed.
            activity.lifecycleScope.launch(block = SendMessageTask(entity, model))
        }
    }

    /**
     * An ad failure only shows a toast; the message is neither added nor sent.
     */
    override fun onAdFailed() {
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }
}
