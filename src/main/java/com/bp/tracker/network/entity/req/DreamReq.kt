/*
 * Asks for one dream of the dream book by its id.
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class DreamReq(
    @SerializedName("id")                       var id: Long
)
