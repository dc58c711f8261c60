package ads

// The app's ad facade (a minimal form until the ads are joined: no ad placement is switched on)
object AdLogger {
    fun isEnabled(placement: String): Boolean = false
}
