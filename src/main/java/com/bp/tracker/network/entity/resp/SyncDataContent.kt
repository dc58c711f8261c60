package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataContent(
    @SerializedName("bp_list")                  var bpList:List<SyncDataPressureItem>,
    @SerializedName("bs_list")                  var bsList:List<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")                  var hrList:List<SyncDataHeartRateItem>
)
