/*
 * Asks for the sleep articles of one category, sent as a number.
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SleepArticleListReq(
    @SerializedName("category")                 var category:Int
)
