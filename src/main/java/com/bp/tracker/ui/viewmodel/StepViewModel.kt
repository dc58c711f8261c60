package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.tracker.db.entity.StepEntity
import strings.StringDecoder
import time.TimeFormatter
import java.util.Calendar

// The steps page: the week's steps with their daily average, and the 7-day insight (most, fewest, average)
class StepViewModel : ViewModel() {
    val weekStats = MutableLiveData<Pair<Float, ArrayList<StepEntity>>>()
    val insightData = MutableLiveData<Triple<StepEntity?, StepEntity?, Float>>()

    // The date keys of the 7 days up to the given time, oldest first
    fun buildTimestamps(now: Long): List<String> =
        (6 downTo 0).map { TimeFormatter.format(now - it * 86400000L, StringDecoder.decode("", "")) }

    companion object {
        // The date keys of the calendar week holding the given time
        fun getWeekDates(viewModel: StepViewModel, now: Long): List<String> {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            }
            return (0 until 7).map { TimeFormatter.format(calendar.timeInMillis + it * 86400000L, StringDecoder.decode("", "")) }
        }
    }
}
