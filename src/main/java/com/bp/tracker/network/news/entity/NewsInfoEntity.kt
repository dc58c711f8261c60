package com.bp.tracker.network.news.entity

// The news item of a news-info answer; nothing reads its fields.
class NewsInfoEntity
