// Stands in for Health Connect's time range (connect-client; see HealthConnectClient).
package androidx.health.connect.client.time

import java.time.Instant

class TimeRangeFilter private constructor(private val start: Instant, private val end: Instant) {
    fun contains(time: Instant) = !time.isBefore(start) && time.isBefore(end)

    companion object {
        fun between(startTime: Instant, endTime: Instant) = TimeRangeFilter(startTime, endTime)
    }
}
