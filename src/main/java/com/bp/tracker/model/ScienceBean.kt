package com.bp.tracker.model

import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.NewsEntity

// A science (health knowledge) article of the science lists.
class ScienceBean(val entity: NewsEntity, val type: DataType = DataType.Data) {
    // the article the card opens in the science details
    val articles: ArticlesEntity? get() = ArticlesEntity(entity.newsId, entity.title, entity.type)
}
