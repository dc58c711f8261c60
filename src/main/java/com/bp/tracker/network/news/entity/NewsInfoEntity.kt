package com.bp.tracker.network.news.entity

// The news item of a news-info answer; the tree reads none of its fields yet.
class NewsInfoEntity
