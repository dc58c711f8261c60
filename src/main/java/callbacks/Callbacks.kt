package callbacks

// The SDKs' callback shapes the app implements.
class Callbacks {
    // Told whether something held (onTrue) or not (onFalse)
    interface BooleanCallback {
        fun onTrue()

        fun onFalse()
    }
}
