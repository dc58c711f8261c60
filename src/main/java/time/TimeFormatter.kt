package time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Date and time formatting with one SimpleDateFormat per pattern and thread, and day arithmetic.
object TimeFormatter {
    private const val DAY_MILLIS = 86400000L
    private val formats = ThreadLocal<HashMap<String, SimpleDateFormat>>()

    val instance: TimeFormatter get() = this
    val formatter: TimeFormatter get() = this

    fun format(date: Date, pattern: String): String {
        val cache = formats.get() ?: HashMap<String, SimpleDateFormat>().also { formats.set(it) }
        return cache.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.getDefault()) }.format(date)
    }

    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    fun formatTime(millis: Long, pattern: String): String = format(millis, pattern)

    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    // Midnight (local time) of the day that holds the given time.
    fun getDayStartTime(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    fun isSameDay(first: Long, second: Long): Boolean = getDayStartTime(first) == getDayStartTime(second)

    // The day of the month of the date.
    fun getDay(date: Date): Int = Calendar.getInstance().run {
        time = date
        get(Calendar.DAY_OF_MONTH)
    }

    // How long ago, in whole days followed by the days label.
    fun formatElapsed(elapsed: Long, daysLabel: String): String = "${elapsed / DAY_MILLIS} $daysLabel"

    fun formatElapsedTime(elapsed: Long, daysLabel: String): String = formatElapsed(elapsed, daysLabel)

    // A time picked to the minute: seconds and milliseconds dropped.
    fun normalize(millis: Long): Long = millis - millis % 60000L

    fun normalizeMillis(millis: Long): Long = normalize(millis)
}
