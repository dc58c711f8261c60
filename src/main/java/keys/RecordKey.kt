package keys

// The key of the ad-revenue level reached
object RecordKey {
    fun value(): String = "ad_revenue_level"
}
