// Stands in for Health Connect's heart-rate record (connect-client; see HealthConnectClient).
package androidx.health.connect.client.records

import java.time.Instant

class HeartRateRecord(val samples: List<Sample>) {
    class Sample(val time: Instant, val beatsPerMinute: Long)
}
