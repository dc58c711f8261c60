package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QuizResultResp(
    @SerializedName("result")                   var result:Int
)
