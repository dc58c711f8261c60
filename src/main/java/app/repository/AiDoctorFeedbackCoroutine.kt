package app.repository

import com.bp.tracker.network.news.entity.AiDoctorFeedbackReq
import usercenter.init.DispatcherProvider

/**
 * 提交反馈
 */
suspend fun aiDoctorFeedbackCoroutine(content: String) = DispatcherProvider.apiService.aiDoctorFeedback(AiDoctorFeedbackReq(content = content))
