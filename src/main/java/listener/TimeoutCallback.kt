package listener

// Told that an ad did not come on screen in time.
interface TimeoutCallback {
    fun onTimeout()
}
