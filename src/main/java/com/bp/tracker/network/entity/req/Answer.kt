/*
 * One quiz answer: a question's id and the idx of the option chosen.
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("id")                       var id:Int,
    @SerializedName("idx")                      var idx:Int
)
