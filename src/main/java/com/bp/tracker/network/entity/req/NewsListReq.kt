package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

// A page of a news category, from the cursor the last page gave ("" for the first).
data class NewsListReq(
    @SerializedName("category")                 var category: String,
    @SerializedName("cursor")                   var cursor: String
)
