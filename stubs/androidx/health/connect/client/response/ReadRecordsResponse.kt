// Stands in for Health Connect's read response (connect-client; see HealthConnectClient).
package androidx.health.connect.client.response

class ReadRecordsResponse<T>(val records: List<T>)
