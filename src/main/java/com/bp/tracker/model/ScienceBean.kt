package com.bp.tracker.model

import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.NewsEntity

// A science (health knowledge) article of the science lists.
class ScienceBean(val entity: NewsEntity) {
    val type: DataType get() = DataType.Data
    val articles: ArticlesEntity? get() = ArticlesEntity(entity.newsId, entity.title, entity.type)
}
