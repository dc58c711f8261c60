package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

// A quiz's questions, each with its options (the one chosen marked).
class QuizQuestions(
    @SerializedName("list")                     var list: List<Question>?
) {
    class Question(
        @SerializedName("id")                   var id: Int,
        @SerializedName("list")                 var list: List<Option>
    )

    class Option(
        @SerializedName("idx")                  var idx: Int,
        var isSelect: Boolean = false
    )
}
