package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.HeartRateFunTypeSource
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.frame.mvvm.base.viewmodel.BaseViewModel
import java.util.SortedSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeartRateRecordModel : BaseViewModel() {

    // What the record page and the home card show of last month's records
    class RecordState(
        val shouldShowStatistics: Boolean,
        val firstRecord: HeartRateEntity?,
        val maxRecord: HeartRateEntity?,
        val minRecord: HeartRateEntity?,
        val averageValue: Int,
        val measuredStatusList: SortedSet<HeartRateFunTypeSource.HeartRateSource>,
        val listData: List<HeartRateRecordAdapter.RecordItem>,
        val homeList: List<HeartRateRecordAdapter.RecordItem>,
    )

    val recordData = MutableLiveData<RecordState>()

    // The "more" row shows the number of all records
    fun loadRecords(filter: HeartRateFunTypeSource.HeartRateSource?, limit: Int, withAds: Boolean, withMore: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            val count = SQLDatabase.getInstance().getHeartRateDao().count()
            HeartRateLoadDataCoroutine(count, this@HeartRateRecordModel, filter, limit, withAds, withMore)()
        }

    // The newest records (at most [limit], in the state [filter] if one is given), and the "more" row if [withMore];
    // the ad slots ([withAds]) come with the ads
    suspend fun loadHomeList(
        filter: HeartRateFunTypeSource.HeartRateSource?,
        limit: Int,
        withAds: Boolean,
        withMore: Boolean,
    ): List<HeartRateRecordAdapter.RecordItem> {
        val dao = SQLDatabase.getInstance().getHeartRateDao()
        val records = if (filter == null) dao.queryAllEffective(limit) else dao.queryByStatusEffective(filter.id).take(limit)
        val items = records.map { HeartRateRecordAdapter.RecordItem(DataType.Data, it) }
        return if (withMore && items.isNotEmpty()) items + HeartRateRecordAdapter.RecordItem(DataType.More, null) else items
    }
}
