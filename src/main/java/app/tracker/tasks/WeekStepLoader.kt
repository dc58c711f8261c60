/*
 * Computes the average daily step count for the current week and publishes it. The map starts with
 * a zero-step entry for each week date, and stored rows then overwrite those entries and add to
 * the total. The total is divided by the number of days from the earliest known start up to today,
 * capped at seven. The average and the per-day entries are set as a pair on weekStats.
 */
package app.tracker.tasks

import android.util.ArrayMap
import logging.Logger
import display.DisplayUtils
import time.TimeFormatter
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.StepEntity
import com.bp.tracker.ui.viewmodel.StepViewModel
import strings.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.min
import config.AdFlags

suspend fun loadWeekStep(viewModel: StepViewModel) {
    val dateStepMap = ArrayMap<String, StepEntity>()

    val weekDays = StepViewModel.getWeekDates(viewModel, System.currentTimeMillis())

    weekDays.forEach {
        // If a date fails to parse, the entry still goes in with a start time of -1.
        val dayStartTime = try {
            SimpleDateFormat(StringDecoder.decode("", "")).parse(it).time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1L
        }
        dateStepMap.put(
            it,
            StepEntity(
                date = it,
                step = 0,
                currentDayStartTime = dayStartTime
            )
        )
    }

    val stepDao = SQLDatabase.getInstance().stepDao
    val weekSteps = stepDao.query(weekDays)

    var totalSteps = 0
    weekSteps.forEach {
        // A row counts only if its date string matches its own start time when formatted; a row
        // that fails this neither replaces the seeded entry nor adds steps.
        if (it.date == TimeFormatter.formatTime(it.currentDayStartTime, StringDecoder.decode("", ""))) {
            dateStepMap.put(it.date, it)
            totalSteps += it.step
        }
    }

    Logger.log(StringDecoder.decode("", "") + dateStepMap)

    var startTime = weekSteps.getOrNull(0)?.currentDayStartTime ?: 0L

    if (startTime > 0) {
        // The start is the earlier of the server time and the first row's start time; with no
        // rows, or a non-positive start, the server time is used.
        startTime = min(AdFlags.serverTime(), startTime)
    } else {
        startTime = AdFlags.serverTime()
    }

    // number of days from the start day up to today, counting both, at most a week
    val startDayTime = TimeFormatter.getDayStartTime(startTime)
    // For example, a start two days before today gives 2 * 86400000 / 86400000 + 1 = 3 days, and a
    // start later than today is clamped to 1 day.
    var dayCounts = max(0L, (TimeFormatter.getDayStartTime(System.currentTimeMillis()) - startDayTime) / 86400000) + 1L
    if (dayCounts > 7) {
        dayCounts = 7L
    }

    // For example, 7000 steps over 3 days gives 2333.33…, which is passed to DisplayUtils.round
    // with 2.
    val average = DisplayUtils.round(
        totalSteps.toFloat() / dayCounts.toFloat(),
        2
    )
    viewModel.weekStats.value = average to ArrayList(dateStepMap.values)
}
