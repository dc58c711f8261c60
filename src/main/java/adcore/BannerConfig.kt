package adcore

import app.ads.banner.UserApi

// Whether the ad SDK has started.
object BannerConfig {
    fun isEnabled(): Boolean = UserApi.config != null
}
