package config

// Loads a list of items (the ad loaders' waterfall) and hands it to its callback.
object ConfigLoader {
    interface Callback {
        fun onLoaded(list: List<*>?)
    }
}
