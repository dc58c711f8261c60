package app.ads.banner

import adconfig.AdSettings
import com.ads.base.model.Platform

// The ad SDK's settings given at its start, and the network an ad came from by the SDK's platform id.
object UserApi {
    const val ADMOB = 4

    var config: AdSettings? = null

    fun toPlatform(platformId: Int?): Platform = if (platformId == ADMOB) Platform.Admob else Platform.Other
}
