package com.bp.tracker.network.news.entity

/**
 * 根据新闻id获取新闻
 *
 * @param news_id 新闻id
 */
data class NewsInfo(val news_id: Long)
