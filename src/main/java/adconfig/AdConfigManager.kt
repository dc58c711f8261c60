package adconfig

// The ad settings from the remote config: the revenue thresholds of the levels, highest first
class AdConfigManager private constructor() {
    class DashAdSettings(val firstBloodPressureRating: List<Double>?)

    var dashAdSettings: DashAdSettings? = null

    companion object {
        private val instance = AdConfigManager()

        fun getInstance() = instance
    }
}
