/*
 * fetchNews refuses to overlap loads, resets the cursor and buffer on a refresh, wraps its
 * callback in a NewsBatchBuffer and runs the load on IO. The callback stores the cursor it
 * receives, maps each entity to a row type and posts the rows with the refresh flag. loadMore ends
 * the load and, on a refresh, posts -1 to errorCode.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ContentBuilder
import app.repository.NewsBatchBuffer
import app.repository.NewsRepository
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// The news tab's list: pages of a category gathered by NewsBatchBuffer, from the top (refresh) or the next page on.
class NewsViewModel : ViewModel() {
    // (from the top, the rows, 0 from the top / 1 a next page)
    val newsResult = MutableLiveData<Triple<Boolean, List<NewsBean>, Int>>()
    val errorCode = MutableLiveData<Int>()

    private val newsBuffer = ArrayList<NewsEntity>()
    private var cursor = ""
    /**
     * Cleared only in onNewsBatch and loadMore, so a load that reaches neither keeps blocking
     * later fetches.
     */
    private var loading = false

    fun fetchNews(category: ContentBuilder.Type, refresh: Boolean) {
        // A next-page call is ignored while a load runs, or when there is no cursor and nothing is
        // left in the buffer.
        if (loading || (!refresh && cursor.isEmpty() && newsBuffer.isEmpty())) return
        loading = true
        if (refresh) {
            cursor = ""
            newsBuffer.clear()
        }
        val result = object : NewsRepository.BatchCallback {
            override suspend fun onNewsBatch(list: ArrayList<NewsEntity>, cursor: String, size: Int) {
                this@NewsViewModel.cursor = cursor
                val rows = list.map {
                    // An entity with an image becomes Data; one with media but no image becomes
                    // Data_NoImage_HasMedia; one with neither becomes Data_NoImage.
                    NewsBean(it, if (it.isHasImage) DataType.Data else if (it.isHasMedia) DataType.Data_NoImage_HasMedia else DataType.Data_NoImage)
                }
                loading = false
                newsResult.postValue(Triple(refresh, rows, if (refresh) 0 else 1))
            }

            override suspend fun loadMore(pageSize: Int) {
                loading = false
                if (refresh) errorCode.postValue(-1)
            }
        }
        // The Ref is passed into NewsBatchBuffer before its element is set, and the element is
        // then set to that same buffer, so it can reach itself through the Ref.
        val buffer = Ref.ObjectRef<NewsRepository.BatchCallback>()
        buffer.element = NewsBatchBuffer(newsBuffer, result, NewsRepository.Source(category), buffer)
        viewModelScope.launch(Dispatchers.IO) {
            // No next page: what the buffer still holds
            if (!refresh && cursor.isEmpty()) buffer.element!!.loadMore(0)
            else NewsRepository.loadFromSource(NewsRepository.Source(category), cursor, buffer.element!!)
        }
    }
}
