package app.analytics

// Receives the install-referrer data the stats SDK gathers.
fun interface ReferrerCallback {
    fun onReferrer(referrerData: Map<String, Any?>)
}
