/*
 * Holds blood glucose history for observers as a single LiveData state.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.tracker.ui.adapter.BloodGlucoseRecordAdapter
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.repository.BloodSugarFunTypeSource
import java.util.TreeSet

class BloodGlucoseHistoryModel: BaseViewModel() {

    data class HistoryState(
        val hasRecords: Boolean,
        val statuses: TreeSet<BloodSugarFunTypeSource.Entry>,
        val items: List<BloodGlucoseRecordAdapter.RecordItem>
    )

    /**
     * Starts with no value until a HistoryState is posted.
     */
    var history: MutableLiveData<HistoryState> = MutableLiveData()

}
