package location

// The place the weather is shown for, as the weather module last found it
class LocationProvider {
    var location: String? = null

    fun getLocationName(): String? = location

    companion object {
        val instance = LocationProvider()
    }
}
