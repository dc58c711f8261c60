/*
 * A music category, made of its id and its title, which may be null.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class MusicCategory(
    @SerializedName("id")                       var id:Long,
    @SerializedName("title")                    var title:String?
)
