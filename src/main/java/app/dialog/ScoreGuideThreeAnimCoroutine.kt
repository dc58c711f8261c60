/*
 * Steps through the dialog's animator list in order, starting each on the main thread, with the
 * pacing and completion rules in the KDoc below.
 */
package app.dialog

import com.bp.tracker.ui.dialog.ScoreGuideThreeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * ScoreGuideThreeDialog 的动画流程任务
 * 依次在主线程启动每个动画，间隔 200ms，弹窗不可见时停止；
 * 播放到第 animListSize 个后，若有回调则再等待 600ms 并在主线程执行。
 */
suspend fun ScoreGuideThreeAnimCoroutine(dialog: ScoreGuideThreeDialog, animListSize: Int, onComplete: Runnable?) {
    val animators = dialog.animatorSets.value
    for ((index, animator) in animators.withIndex()) {
        withContext(Dispatchers.Main) {
            animator.start()
        }
        // Visibility is checked after the start, so the current animator is started before the
        // loop stops.
        if (!dialog.isVisible) break
        delay(200)
        // With animListSize 3 this fires at index 2; if the list is shorter than animListSize,
        // onComplete never runs.
        if (index >= animListSize - 1) {
            onComplete?.let {
                delay(600)
                withContext(Dispatchers.Main) {
                    it.run()
                }
            }
            break
        }
    }
}
