package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.model.PressureBean
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Blood pressure: last month's records as list rows with their first, highest, lowest and average record and the
// summary rows; a record saved or deleted.
class PressureViewModel : BaseViewModel() {
    // The keys of entityMap
    enum class Keys(val value: Int) { first(0), max(1), min(2), sum(3) }

    val isEmpty = MutableLiveData<Boolean>()
    val entityMap = MutableLiveData<HashMap<Int, BloodPressureEntity>>()
    val pressureBeansLiveData = MutableLiveData<ArrayList<PressureBean>>()
    val summaryLiveData = MutableLiveData<List<Keys>>()
    val savedRecord = MutableLiveData<BloodPressureEntity>()
    val deletedRecord = MutableLiveData<BloodPressureEntity>()

    // Rows: at most `type` records (-1: all of the month)
    fun loadData(type: Int, showAverage: Boolean, showRange: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        PressureLoadDataCoroutine(type, this@PressureViewModel, showAverage, showRange).run()
    }

    // The summary shows the average (kept under sum) and the range (min to max), each when asked
    fun buildSummaryItems(showAverage: Boolean, showRange: Boolean, type: Int): List<Keys> =
        (if (showAverage) listOf(Keys.sum) else emptyList()) + (if (showRange) listOf(Keys.min, Keys.max) else emptyList())

    fun delete(entity: BloodPressureEntity) = viewModelScope.launch(Dispatchers.IO) { deleteRecord(entity) }

    // A record never synced goes at once; a synced one stays marked deleted until the next sync
    suspend fun deleteRecord(entity: BloodPressureEntity) {
        val dao = SQLDatabase.getInstance().getBloodPressureDao()
        entity.delStatus = 2
        if (entity.syncStatus == 1) {
            dao.delete(entity)
        } else {
            entity.syncStatus = 2
            dao.insertOrUpdate(entity)
        }
        deletedRecord.postValue(entity)
    }

    // The feedback given with a low rating
    val ratingFeedback = MutableLiveData<String>()

    fun submitRating(feedback: String) = ratingFeedback.postValue(feedback)
}
