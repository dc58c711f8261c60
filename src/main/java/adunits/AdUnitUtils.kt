package adunits

// Picks the ad unit to load from a format's units ("" when there is none).
object AdUnitUtils {
    fun pick(units: Array<String>): String = units.firstOrNull() ?: ""

    fun pickUnitId(units: Array<String>): String = pick(units)
}
