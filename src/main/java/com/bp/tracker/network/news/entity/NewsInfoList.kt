package com.bp.tracker.network.news.entity

/**
 * 新闻列表请求
 *
 * @param type 列表类别
 * @param token 认证
 */
data class NewsInfoList(val type: Int, val token: String?)
