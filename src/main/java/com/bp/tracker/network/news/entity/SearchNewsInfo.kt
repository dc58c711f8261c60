package com.bp.tracker.network.news.entity

/**
 * 搜索相关新闻
 *
 * @param top_category_id 新闻一级分类ID
 * @param key_word 关键字
 * @param token 认证
 */
data class SearchNewsInfo(val top_category_id: Int?, val key_word: String?, val token: String?)
