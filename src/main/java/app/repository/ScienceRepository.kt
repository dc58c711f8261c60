package app.repository

import api.RepositoryHelper
import com.bp.tracker.model.DataType
import com.bp.tracker.model.ScienceBean
import com.bp.tracker.network.entity.req.ScienceListReq

// The science (health knowledge) articles, page by page from the backend.
object ScienceRepository {
    // null when the page could not be had
    suspend fun loadRemoteData(page: Int, type: DataType, isRefresh: Boolean): ArrayList<ScienceBean>? {
        val result = RepositoryHelper.request { scienceList(ScienceListReq(page)) }
        return result.data?.list?.mapTo(ArrayList()) { ScienceBean(it) }
    }
}
