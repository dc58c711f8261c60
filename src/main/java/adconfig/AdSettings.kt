package adconfig

import app.config.StringArrays

// What the ad SDK is started with: the ad units of each format.
class AdSettings {
    var stringArrays: StringArrays? = null
}
