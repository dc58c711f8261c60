package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BloodGlucoseEntity")
data class BloodGlucoseEntity(
    @PrimaryKey
    var cid: Long = 0,//客户端id
    var sid: Long = 0,//服务端id
    var bloodGlucoseValue: Float,
    var bloodGlucoseStatus: Int,
    var addTimeStamp: Long,//添加的时间
    var remarks: String = "",//备注
    var delStatus: Int = 1,//删除标志位 1 有效
    var syncStatus: Int = 1,//同步标识 1未同步 0 已同步
)
