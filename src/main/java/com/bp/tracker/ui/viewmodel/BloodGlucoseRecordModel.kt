package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.BloodSugarFunTypeSource
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.project.baseres.charts.BarChart.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The blood-glucose chart card: the latest records as bars (oldest first), the latest record and the one before.
class BloodGlucoseRecordModel : BaseViewModel() {

    class ChartData(val items: List<BarEntry>, val latest: BloodGlucoseEntity?, val previous: BloodGlucoseEntity?)

    val chartData = MutableLiveData<ChartData>()

    // filter: the records of one status only (null: all); limit: how many records (-1: the chart's default).
    // locked and withMore (the card's lock, a list's "more" row) change nothing in the chart's data.
    fun loadChartData(filter: BloodSugarFunTypeSource.StatusOption?, locked: Boolean, withMore: Boolean, limit: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val records = SQLDatabase.getInstance().getBloodGlucoseDao()
                .queryAllEffective(if (limit < 0) CHART_SIZE else limit)
                .filter { filter == null || it.bloodGlucoseStatus == filter.status }
            val items = records.reversed().map { BarEntry(BloodSugarFunTypeSource.convert(it.bloodGlucoseValue, null).first) }
            chartData.postValue(ChartData(items, records.getOrNull(0), records.getOrNull(1)))
        }
    }

    private companion object {
        const val CHART_SIZE = 7
    }
}
