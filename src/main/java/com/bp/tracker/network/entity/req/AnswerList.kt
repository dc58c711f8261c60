/*
 * The answers given to one quiz, sent with that quiz's id as "quiz_id".
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnswerList(
    @SerializedName("quiz_id")                  var quizId:Int,
    @SerializedName("list")                     var list:List<Answer>
)
