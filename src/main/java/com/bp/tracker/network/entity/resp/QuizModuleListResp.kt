/*
 * The quiz home's modules, each one a QuizModuleList; the list may be null.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QuizModuleListResp(
    @SerializedName("list")                     var list:List<QuizModuleList>?
)
