package app.config

// The ad units of each format: interstitial, native and banner (keys).
class StringArrays(val inters: Array<String>, val native: Array<String>, val keys: Array<String>)
