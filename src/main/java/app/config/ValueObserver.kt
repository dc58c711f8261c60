package app.config

// What the ad SDK asks of the app as it starts: a (key, value) pair, then whether it may go on.
interface ValueObserver {
    fun observe(observer: (Pair<String, String>) -> Unit)

    fun setEnabled(enabled: Boolean)
}
