// Stand-in for the in-house ad mediation SDK's beans (com.jalvator.ads; the maker's, not published), written from the
// app's calls: the ad loaded for a unit, a load or show error, a load's outcome, the banner's size.
package com.jalvator.ads.optAdApi.bean

class OptAdInfo(
    val platformId: Int,
    val mainInfo: String,
    val ecpm: Double,
    val isAdmob: Boolean,
    // The app's position (scene) the ad was asked for
    var positionId: String,
)

class OptAdError(val thirdErrorCode: Int, val errorMsg: String)

enum class OptStatus { STATUS_SUCCESS, STATUS_FAIL }

enum class OptBannerType { TYPE_BANNER_320_50 }
