package api

import com.bp.tracker.network.ApiService
import com.frame.mvvm.network.entity.BaseResponse
import json.JsonSerializer
import kotlinx.coroutines.delay
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The one request wrapper over the app's backend: it holds the Retrofit service and runs each call, handing back
// the answer, or the error when the call fails (no network, a server error, or an answer whose code is not ok).
object RepositoryHelper {

    // Where the backend is: a setting, reaching nothing until the app (or a test) points it at a server.
    var baseUrl: String = "http://localhost.invalid/"
        set(value) {
            field = value
            service = null
        }

    private var service: ApiService? = null

    val apiService: ApiService
        get() = service ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(JsonSerializer.getInstance()))
            .build()
            .create(ApiService::class.java)
            .also { service = it }

    val api: ApiService get() = apiService

    fun apiService(): ApiService = apiService

    val instance: RepositoryHelper get() = this

    // data: the answer's payload (or the whole answer, from requestResponse); response: the whole answer
    class ApiResult<T>(val data: T?, val error: Exception?, val response: BaseResponse<T>? = null)

    // The whole answer, whatever its code
    suspend fun <T> requestResponse(block: suspend ApiService.(ApiService) -> BaseResponse<T>): ApiResult<BaseResponse<T>> {
        return try {
            ApiResult(apiService.block(apiService), null)
        } catch (e: Exception) {
            ApiResult(null, e)
        }
    }

    // The answer's payload; an answer whose code is not ok is an error
    suspend fun <T> request(block: suspend ApiService.(ApiService) -> BaseResponse<T>): ApiResult<T> {
        val result = requestResponse(block)
        val response = result.data ?: return ApiResult(null, result.error)
        if (!response.isCodeOk) {
            return ApiResult(null, IllegalStateException("the backend's answer is not ok"), response)
        }
        return ApiResult(response.data, null, response)
    }

    // request, tried again a little later while it fails, up to three times
    suspend fun <T> requestUntilSuccess(block: suspend ApiService.(ApiService) -> BaseResponse<T>): ApiResult<T> {
        var result = request(block)
        var tries = 1
        while (result.error != null && tries < 3) {
            delay(1000)
            result = request(block)
            tries++
        }
        return result
    }
}
