package com.bp.tracker.network.news.entity

/**
 * AI医生反馈请求数据类
 *
 * @param content 反馈内容
 */
data class AiDoctorFeedbackReq(val content: String)
