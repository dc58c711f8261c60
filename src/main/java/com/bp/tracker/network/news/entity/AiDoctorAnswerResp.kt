/*
 * Response holding an answer string, a context string and a Long timestamp.
 */
package com.bp.tracker.network.news.entity

data class AiDoctorAnswerResp(
    val answer: String,
    val context: String,
    val timestamp: Long
)
