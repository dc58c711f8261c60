package com.bp.tracker.model

import com.bp.tracker.db.entity.NewsEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

// A row of the article and detail lists: its content (if any), or the key of its ad slot, and what kind of row it is.
class InfoDetailBean(val info: Any?, val type: DataType) : MultiItemEntity {
    var adKey: String? = null

    // a link row's address, a news row's article
    val link: String? get() = info as? String
    val newsEntity: NewsEntity? get() = info as? NewsEntity

    override val itemType: Int
        get() = type.ordinal

    // the text this row shows (a piece of an article)
    var splitContent: String? = null

    constructor(type: DataType) : this(null, type)

    constructor(adKey: String, type: DataType) : this(null, type) {
        this.adKey = adKey
    }
}
