package app.config

// The ad networks' app ids and keys the ad SDK starts with.
class ConfigEntry(vararg val keys: String)
