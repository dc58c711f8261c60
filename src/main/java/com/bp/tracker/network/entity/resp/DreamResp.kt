package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

// A dream of the dream book.
data class DreamResp(
    @SerializedName("id")                       var id: Long,
    @SerializedName("title")                    var title: String?,
    @SerializedName("img_url")                  var imgUrl: String?,
    @SerializedName("content")                  var content: String?
)
