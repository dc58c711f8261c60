package app.repository

import com.bp.tracker.network.news.entity.AiDoctorFeedbackReq
import api.RepositoryHelper

/**
 * 提交反馈
 */
suspend fun aiDoctorFeedbackCoroutine(content: String) = RepositoryHelper.apiService.aiDoctorFeedback(AiDoctorFeedbackReq(content = content))
