package com.bp.tracker.network.news.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads one NewsInfoEntity from the response's news_info JSON key.
 */
data class NewsInfoResp(
    @field:SerializedName("news_info")
    val newsInfo: NewsInfoEntity
)
