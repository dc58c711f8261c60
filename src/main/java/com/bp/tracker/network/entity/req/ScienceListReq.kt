/*
 * Asks for one page of the science articles; ScienceRepository.loadRemoteData builds it.
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class ScienceListReq(
    @SerializedName("page")                     var page: Int
)
