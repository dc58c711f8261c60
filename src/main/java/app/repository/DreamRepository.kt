package app.repository

import api.RepositoryHelper
import com.bp.tracker.model.DataType
import com.bp.tracker.network.entity.req.DreamReq
import com.bp.tracker.network.entity.resp.DreamResp

// The dream book: a dream from the backend, and the rows of its page.
object DreamRepository {
    // A row of the dream book's list
    class Item(val dream: DreamResp?)

    class DreamItem(val type: DataType, val title: String? = null, val image: String? = null, val contentText: String? = null)

    // null when it could not be had
    suspend fun fetchDream(dreamId: Long): DreamResp? = RepositoryHelper.request { dreamDetail(DreamReq(dreamId)) }.data
}
