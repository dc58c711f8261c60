/*
 * Finishes a ScoreGuideDialog selection as one suspended sequence.
 */
package app.dialog

import com.bp.tracker.ui.dialog.ScoreGuideDialog
import kotlinx.coroutines.delay

/**
 * ScoreGuideDialog 关闭回调任务
 * 延迟 400ms 后移除引用并回调所选分数，最后执行 dialog.dismiss()
 */
suspend fun ScoreGuideDismissCoroutine(dialog: ScoreGuideDialog) {
    delay(400)
    dialog.clickJob = null
    // 回调所选分数
    try {
        // An exception from the callback is printed and swallowed, so dismiss() still runs.
        dialog.onScoreSelected?.invoke(dialog.score)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    dialog.dismiss()
}
