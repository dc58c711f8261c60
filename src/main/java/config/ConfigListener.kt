package config

// Told once when a config request is over.
interface ConfigListener {
    fun onComplete()
}
