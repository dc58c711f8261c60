package com.bp.tracker.model

import com.bp.tracker.db.entity.BloodPressureEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

// A row of the blood-pressure lists: a record, an ad slot (with its number) or another kind of row.
class PressureBean(val type: DataType, val blood: BloodPressureEntity? = null, val adIndex: Int = 0) : MultiItemEntity {
    constructor(blood: BloodPressureEntity) : this(DataType.Data, blood)

    constructor(adIndex: Int) : this(DataType.AD1, null, adIndex)

    override val itemType: Int
        get() = type.ordinal
}
