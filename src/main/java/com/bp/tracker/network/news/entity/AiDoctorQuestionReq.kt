package com.bp.tracker.network.news.entity

import com.google.gson.annotations.SerializedName

/**
 * AI医生问题请求数据类
 *
 * @param askContent 提问内容
 * @param context 上下文
 * @param type 问题类型
 */
data class AiDoctorQuestionReq(
    @field:SerializedName("ask_content")
    val askContent: String,
    val context: String?,
    val type: Int = 0
)
