/*
 * Builds the step insight: the day with the most steps, the day with the fewest, and the average
 * per counted day, published together as one Triple in insightData. The count of days runs from
 * the earlier of first use and the first row's day start, capped at 7.
 */
package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.StepEntity
import com.bp.tracker.ui.viewmodel.StepViewModel
import display.round
import config.AdFlags
import time.TimeFormatter
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

//获取近7天步数洞察数据
suspend fun StepViewModel.loadInsight() {
    var mostStepsDay: StepEntity? = null
    var fewestStepsDay: StepEntity? = null
    Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.timeInMillis
    var stepCount = 0
    val timestamps = buildTimestamps(System.currentTimeMillis())
    val dao = SQLDatabase.getInstance().getStepDao()
    val list = dao.query(timestamps)
    // On ties, the most-steps day keeps the earliest row and the fewest-steps day takes the latest
    // row, because the comparisons are > and <=.
    list.forEach { item ->
        if (mostStepsDay != null) {
            if (item.step > (mostStepsDay?.step ?: 0)) mostStepsDay = item
        } else {
            mostStepsDay = item
        }
        if (fewestStepsDay != null) {
            if (item.step <= (fewestStepsDay?.step ?: 0)) fewestStepsDay = item
        } else {
            fewestStepsDay = item
        }
        stepCount += item.step
    }
    val dayStartTime = list.getOrNull(0)?.currentDayStartTime ?: 0L
    val firstUseTime = AdFlags.getFirstUseTime()
    val startTime = if (dayStartTime > 0L) min(firstUseTime, dayStartTime) else firstUseTime
    val startDay = TimeFormatter.getDayStartTime(startTime)
    // 86400000 ms per day; the number of counted days is capped at 7
    val dayCount: Long = min(max(0L, (TimeFormatter.getDayStartTime(System.currentTimeMillis()) - startDay) / 86400000) + 1L, 7L)
    val averageStep = if (list.isNotEmpty()) (stepCount.toFloat() / dayCount).round(2) else 0f
    insightData.value = Triple(mostStepsDay, fewestStepsDay, averageStep)
}
