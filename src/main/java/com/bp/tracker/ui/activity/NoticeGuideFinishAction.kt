/*
 * Forwards a guide-finish callback to the activity's finishGuide.
 */
package com.bp.tracker.ui.activity

class NoticeGuideFinishAction(private val activity: NoticeGuideActivity) : () -> Unit {
    override fun invoke() {
        activity.finishGuide()
    }
}
