package com.bp.tracker.network.entity.resp

import com.bp.tracker.db.entity.NewsEntity
import com.google.gson.annotations.SerializedName

// A page of news and the cursor of the next page ("" when there is none).
data class NewsListResp(
    @SerializedName("list")                     var list: ArrayList<NewsEntity>,
    @SerializedName("cursor")                   var cursor: String?
)
