package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

// One quiz module of the quiz home.
class QuizModuleList(
    @SerializedName("id")                       var id: Int = 0,
    @SerializedName("type")                     var type: Int = 0
)
