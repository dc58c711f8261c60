/*
 * A sync request that carries the last sequence number as "last_sequence".
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class SyncDataReq(
    @SerializedName("last_sequence")            var lastSequence:Long
)
