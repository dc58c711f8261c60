package app.ads.banner

import adconfig.AdSettings
import ads.AdLogger
import android.app.Activity
import com.ads.base.model.ShowType
import com.ads.base.model.Platform

// The ad SDK's settings given at its start, and the network an ad came from by the SDK's platform id.
object UserApi {
    const val ADMOB = 4

    var config: AdSettings? = null

    // Shows the SDK's ad of a format over the activity
    fun show(activity: Activity, showType: ShowType) = AdLogger.log(activity, showType.report, true, null)

    fun toPlatform(platformId: Int?): Platform = if (platformId == ADMOB) Platform.Admob else Platform.Other
}
