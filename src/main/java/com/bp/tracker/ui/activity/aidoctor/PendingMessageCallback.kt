/*
 * Finishes a held-back chat message after a reward prompt by turning off keyboard interception and
 * sending the stored message only when rewarded.
 */
package com.bp.tracker.ui.activity.aidoctor

class PendingMessageCallback(private val activity: AiDoctorChatActivity) : (Boolean) -> Unit {

    override fun invoke(isRewarded: Boolean) {
        activity.binding.chatLayout.setInterceptorKeyboard(false)
        if (isRewarded) {
            activity.viewModel.pendingMessage?.apply {
                activity.sendMessage(this)
            }
        }
        // Cleared in both outcomes, so a declined reward discards the stored message.
        activity.viewModel.pendingMessage = null
    }
}
