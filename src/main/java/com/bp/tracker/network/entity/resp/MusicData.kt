/*
 * One music track: its id, the addresses of its icon and audio, its name and its duration; any of
 * the strings may be null.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class MusicData(
    @SerializedName("id")                       var id:Long,
    @SerializedName("icon_url")                 var iconUrl:String?,
    @SerializedName("url")                      var url:String?,
    @SerializedName("name")                     var name:String?,
    @SerializedName("duration")                 var duration:Int
)
