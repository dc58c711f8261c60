/*
 * Loads heart-rate records on the IO dispatcher and posts them to records. With no filter it posts
 * all effective records; otherwise it posts those whose status matches the filter's id. Each load
 * replaces the whole list, and the filtering itself is done by the DAO query.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.HeartRateFunTypeSource
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeartRateHistoryModel : BaseViewModel() {

    // The records, newest first
    val records = MutableLiveData<List<HeartRateEntity>>()

    // All records, or those taken in the state [filter]
    fun load(filter: HeartRateFunTypeSource.HeartRateSource?) = viewModelScope.launch(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().getHeartRateDao()
        records.postValue(if (filter == null) dao.queryAllEffective() else dao.queryByStatusEffective(filter.id))
    }
}
