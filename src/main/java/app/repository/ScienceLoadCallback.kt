/*
 * Turns a Boolean? result into either an immediate null callback or a launched coroutine that
 * loads a page of science data remotely and passes it to onResult.
 */
package app.repository

import com.bp.tracker.model.DataType
import com.bp.tracker.model.ScienceBean
import coroutine.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * 加载结果回调，结果不为空时在协程中从服务器加载数据
 * @param onResult 数据回调
 * @param page  页数
 * @param type 查询条件
 */
internal class ScienceLoadCallback (
    private val onResult: (ArrayList<ScienceBean>?) -> Unit,
    private val page: Int,
    private val type: DataType,
    private val isRefresh: Boolean
) : (Boolean?) -> Unit {
    override fun invoke(needLoadRemoteData: Boolean?) {
        // Only null short-circuits; true and false both lead to the remote load.
        if (needLoadRemoteData == null) {
            //结果为空，直接回调 null
            onResult(null)
        } else {
            //在协程中从服务器查询数据
            DispatcherProvider.launch {
                ScienceRepository.loadScienceCoroutine(onResult, page, type, isRefresh)
            }
        }
    }
}
