package com.bp.tracker.network.news.entity

import serialization.ApiField

data class NewsInfoResp(
    @field:ApiField("news_info")
    val newsInfo: NewsInfoEntity
)
