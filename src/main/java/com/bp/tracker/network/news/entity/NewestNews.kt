package com.bp.tracker.network.news.entity

/**
 * 获取最新新闻信息
 *
 * @param token 认证
 */
data class NewestNews(val token: String?)
