package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.tracker.tasks.queryLatest
import com.bp.tracker.db.entity.HeartRateEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HeartRateRecordDetailsModel : BaseViewModel() {

    // The stored record the screen shows
    val record = MutableLiveData<HeartRateEntity?>()

    // The record as saved (null when nothing was written)
    val savedRecord = MutableLiveData<HeartRateEntity?>()

    val deletedId = MutableLiveData<Long>()

    suspend fun loadRecord(id: Long) {
        record.value = withContext(Dispatchers.IO) { queryLatest(id) }
    }
}
