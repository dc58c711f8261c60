package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SleepArticleListResp(
    @SerializedName("list")                     var list:List<SleepArticles>
)
