package com.bp.tracker.model

import com.bp.tracker.db.entity.NewsEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

// A row of the news lists: an article (with or without image / media), an ad slot (with its number) or the "more" row.
class NewsBean(val entity: NewsEntity?, val type: DataType, val adIndex: Int = 0) : MultiItemEntity {
    constructor(adIndex: Int) : this(null, DataType.AD1, adIndex)

    constructor(adIndex: Int, type: DataType) : this(null, type, adIndex)

    val news: NewsEntity? get() = entity

    override val itemType: Int
        get() = type.ordinal
}
