/*
 * Top-level sync reply that Gson parses into a nested SyncDataContent.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * The more flag is kept as an Int, not a Boolean.
 */
data class SyncDataResponse(
    @SerializedName("sync_data")                var syncData:SyncDataContent,
    @SerializedName("max_sequence")             var maxSequence:Long,
    @SerializedName("more")                     var more:Int
)
