package com.bp.tracker.network.entity.resp

import sb.b_2

data class SyncDataResponse(
    @b_2("sync_data")                var syncData:SyncDataContent,
    @b_2("max_sequence")             var maxSequence:Long,
    @b_2("more")                     var more:Int
)
