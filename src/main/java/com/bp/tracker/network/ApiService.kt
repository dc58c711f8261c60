/*
 * Declares the backend calls: account setup and sign-in, record upload and sync, the AI doctor,
 * quizzes, sleep content and sounds, payment, version check, and news, science and dream articles.
 * Each result comes wrapped in BaseResponse. The suspend calls run in a coroutine and throw
 * HttpException on a non-2xx status; the two that return Call are run by the caller with execute
 * or enqueue.
 */
package com.bp.tracker.network

import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.network.entity.req.AnswerList
import com.bp.tracker.network.entity.req.DreamReq
import com.bp.tracker.network.entity.req.InitReq
import com.bp.tracker.network.entity.req.NewsListReq
import com.bp.tracker.network.entity.req.ScienceListReq
import com.bp.tracker.network.entity.req.SleepArticleListReq
import com.bp.tracker.network.entity.req.SyncDataReq
import com.bp.tracker.network.entity.req.ThirdLoginReq
import com.bp.tracker.network.entity.resp.DreamResp
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.network.entity.resp.NewsListResp
import com.bp.tracker.network.entity.resp.PayGoodsResp
import com.bp.tracker.network.entity.resp.QuizModuleListResp
import com.bp.tracker.network.entity.resp.QuizResultResp
import com.bp.tracker.network.entity.resp.SleepArticleListResp
import com.bp.tracker.network.entity.resp.SyncDataResponse
import com.bp.tracker.network.entity.resp.UploadDataReq
import com.bp.tracker.network.entity.resp.UserPowerResp
import com.bp.tracker.network.entity.resp.UserResp
import com.bp.tracker.network.news.entity.AiDoctorAnswerResp
import com.bp.tracker.network.news.entity.AiDoctorFeedbackReq
import com.bp.tracker.network.news.entity.AiDoctorQuestionReq
import com.frame.mvvm.network.entity.BaseResponse
import com.tracker.paysdk.core.model.AckModel
import com.tracker.paysdk.core.model.PayCenterData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

// The app's backend (Retrofit). Each path is named after its method; the base URL is api.RepositoryHelper.baseUrl.
interface ApiService {
    /**
     * init and loginByThird both answer with UserResp.
     */
    @POST("init")
    suspend fun init(@Body req: InitReq): BaseResponse<UserResp>

    @POST("loginByThird")
    suspend fun loginByThird(@Body req: ThirdLoginReq): BaseResponse<UserResp>

    /**
     * Sent with no request body; the reply's data part is left untyped.
     */
    @POST("deleteAccount")
    suspend fun deleteAccount(): BaseResponse<Any>

    /**
     * A GET with no parameters; the entitlement data comes back as UserPowerResp.
     */
    @GET("fetchUserPower")
    suspend fun fetchUserPower(): BaseResponse<UserPowerResp>

    @POST("uploadData")
    suspend fun uploadData(@Body req: UploadDataReq): BaseResponse<Any>

    @POST("syncData")
    suspend fun syncData(@Body req: SyncDataReq): BaseResponse<SyncDataResponse>

    /**
     * The answer arrives as AiDoctorAnswerResp; rating it goes separately through
     * aiDoctorFeedback.
     */
    @POST("askAiDoctor")
    suspend fun askAiDoctor(@Body req: AiDoctorQuestionReq): BaseResponse<AiDoctorAnswerResp>

    @POST("aiDoctorFeedback")
    suspend fun aiDoctorFeedback(@Body req: AiDoctorFeedbackReq): BaseResponse<Any>

    /**
     * Returns a Call rather than a suspend result, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @GET("getQuizModuleList")
    fun getQuizModuleList(): Call<BaseResponse<QuizModuleListResp>>

    @POST("submitAnswers")
    suspend fun submitAnswers(@Body req: AnswerList): BaseResponse<QuizResultResp>

    @POST("sleepArticleList")
    suspend fun sleepArticleList(@Body req: SleepArticleListReq): BaseResponse<SleepArticleListResp>

    @GET("fetchSound")
    suspend fun fetchSound(): BaseResponse<ArrayList<MusicData>>

    @GET("queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<PayGoodsResp>

    /**
     * Yields the CheckVersionInfo whose hasNewVersion compares against the installed version code.
     */
    @GET("getVersion")
    suspend fun getVersion(): BaseResponse<CheckVersionInfo>

    /**
     * Returns a Call like getQuizModuleList, with the pay SDK's AckModel as the body.
     */
    @POST("payCenterAck")
    fun payCenterAck(@Body model: AckModel): Call<BaseResponse<PayCenterData>>

    @POST("newsList")
    suspend fun newsList(@Body req: NewsListReq): BaseResponse<NewsListResp>

    /**
     * Answers with the same NewsListResp type as newsList.
     */
    @POST("scienceList")
    suspend fun scienceList(@Body req: ScienceListReq): BaseResponse<NewsListResp>

    /**
     * Takes the same DreamReq as dreamDetail; the reply fills an ArticlesEntity, including its
     * content field, which Room never stores.
     */
    @POST("scienceDetail")
    suspend fun scienceDetail(@Body req: DreamReq): BaseResponse<ArticlesEntity>

    @POST("dreamDetail")
    suspend fun dreamDetail(@Body req: DreamReq): BaseResponse<DreamResp>
}
