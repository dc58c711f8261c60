package app.repository

import com.bp.tracker.model.DataType
import com.bp.tracker.model.ScienceBean

/**
 * 从服务器读取指定查询条件的推荐数据
 * @param onResult 数据回调
 * @param page  页数
 * @param type 查询条件
 */
suspend fun ScienceRepository.loadScienceCoroutine(
    onResult: (ArrayList<ScienceBean>?) -> Unit,
    page: Int,
    type: DataType,
    isRefresh: Boolean
){
    val data = loadRemoteData(page, type, isRefresh)
    //调用回调方法
    onResult(data)
}
