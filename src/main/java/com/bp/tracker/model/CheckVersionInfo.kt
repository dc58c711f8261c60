package com.bp.tracker.model

import com.blankj.utilcode.util.AppUtils
import com.google.gson.annotations.SerializedName

// The backend's answer to the version check
data class CheckVersionInfo(
    @SerializedName("version_code")             var versionCode:Int,
    @SerializedName("update_method")            var updateMethod:Int,
    // 0 optional, 1 forced after a grace period, 2 forced at once
    @SerializedName("force_update")             var forceUpdate:Int,
    @SerializedName("direct_url")               var directUrl:String?
) {
    val isNotForce: Boolean
        get() = forceUpdate == 0

    val isFullForce: Boolean
        get() = forceUpdate == 2

    fun isForce(): Boolean = forceUpdate != 0

    // Newer than the installed app
    fun hasNewVersion(): Boolean = versionCode > AppUtils.getAppVersionCode()
}
