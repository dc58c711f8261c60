package com.bp.tracker.network.news.entity

/**
 * AI医生FAQ请求数据类
 *
 * @param type 问题类型
 */
data class AiDoctorFaqReq(val type: Int = 0)
