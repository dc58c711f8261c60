/*
 * Builds the heart-rate record screen state from the last month of stored readings. invoke()
 * queries the DAO once and makes a single pass that collects the statuses seen, plus the min, max,
 * sum and count of records matching filter. It then turns up to limit matches into adapter rows,
 * with ad rows and a trailing More row. The resulting RecordState, which also carries homeList
 * from recordModel.loadHomeList, is set from Dispatchers.Main.
 */
package com.bp.tracker.ui.viewmodel

import ads.AdLogger
import strings.StringDecoder
import app.repository.HeartRateFunTypeSource
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 加载心率记录页数据 **/
class HeartRateLoadDataCoroutine(
    /** 写入“更多”项的数值 **/
    private val moreCount: Int,
    /** 心率记录模型 **/
    private val recordModel: HeartRateRecordModel,
    /** 筛选状态，null 表示不筛选 **/
    private val filter: HeartRateFunTypeSource.HeartRateSource?,
    /** 列表最多条数 **/
    private val limit: Int,
    private val withAds: Boolean,
    private val withMore: Boolean
) {
    suspend operator fun invoke() {
        // 获取一个月前的毫秒级时间戳
        val calendar = Calendar.getInstance()
        // Calendar.add clamps the day of month, so March 31 becomes the last day of February at
        // the same clock time; this gives the cutoff for the query.
        calendar.add(Calendar.MONTH, -1)

        // 查询一个月内的心率记录
        val heartRateEntityList = SQLDatabase
            .getInstance()
            .getHeartRateDao()
            .queryGreaterThanByEffective(calendar.timeInMillis)

        // Computed on the unfiltered list, so statistics and the More row are shown whenever the
        // month has any record, even if none match filter.
        val hasRecords = heartRateEntityList.isNotEmpty()

        // 出现过的状态
        val statuses = sortedSetOf<HeartRateFunTypeSource.HeartRateSource>()

        // 筛选后的记录，最多 limit 条
        val filtered = mutableListOf<HeartRateEntity>()
        // 最小值记录
        var min: HeartRateEntity? = null
        // 最大值记录
        var max: HeartRateEntity? = null
        // 筛选后的第一条记录
        var firstRecord: HeartRateEntity? = null
        // 筛选后记录的心率总和
        var sum = 0
        // 筛选后记录的条数（不受 limit 限制）
        var matchCount = 0

        // The order of filtered, firstRecord and the ad positions follows the order in which
        // queryGreaterThanByEffective returns rows.
        heartRateEntityList.forEach { item ->
            // 记录出现过的状态
            HeartRateFunTypeSource.HeartRateSource.values().find {
                // Statuses come from every record, not only the filtered ones; bmpStatus values
                // with no matching HeartRateSource are skipped, and the sorted set drops
                // duplicates and orders entries by enum declaration.
                it.id == item.bmpStatus
            }?.apply {
                statuses.add(this)
            }
            // 是否符合筛选条件
            val isFilter = filter == null || filter.id == item.bmpStatus

            if (isFilter) {
                // 筛选后的第一条记录
                if (firstRecord == null) {
                    // Taken before the limit check, so it is set even when limit is 0.
                    firstRecord = item.copy()
                }
                // 最多 limit 条
                if (filtered.size < limit) {
                    // Only the first limit matches become rows, but sum, matchCount, min and max
                    // still count every match.
                    filtered.add(item)
                }
                // 心率总和
                sum += item.bmpValue
                matchCount++
                // 最小值记录
                if (item.bmpValue < (min?.bmpValue ?: 0) || min == null) {
                    min = item
                }
                // 最大值记录
                if (item.bmpValue > (max?.bmpValue ?: 0) || max == null) {
                    max = item
                }
            }
        }

        // 记录 = 列表
        val list = mutableListOf<HeartRateRecordAdapter.RecordItem>()
        // 是否已插入广告
        var adAdded = false
        // 广告序号
        var adIndex = 0

        // 记录 = 有数据的
        filtered.forEachIndexed { index, heartRateEntity ->

            list.add(
                HeartRateRecordAdapter.RecordItem(
                    DataType.Data,
                    heartRateEntity
                )
            )

            // 第一条及每隔三条后插入广告
            if (AdLogger.isEnabled(StringDecoder.decode("", ""))) {
                // When ads are enabled, an ad row follows the records at index 0, 3, 6 and so on;
                // five records give R0 AD1 R1 R2 R3 AD2 R4, and each ad key ends with a running
                // adIndex that starts at 1.
                when (index) {
                    0 -> {
                        list.add(
                            HeartRateRecordAdapter.RecordItem(
                                "${StringDecoder.decode("", "")}${++adIndex}",
                                DataType.AD1
                            )
                        )
                        adAdded = true
                    }

                    else -> {
                        if (index % 3 == 0) {
                            list.add(
                                HeartRateRecordAdapter.RecordItem(
                                    "${StringDecoder.decode("", "")}${++adIndex}",
                                    DataType.AD1
                                )
                            )
                            adAdded = true
                        }
                    }
                }
            }
        }

        // If the month has records but no ad was placed, for example because no record matches
        // filter, one ad row is appended, followed by a More row carrying moreCount; with no
        // records at all, the list stays empty.
        if (hasRecords) {
            // 未插入过广告时补一条
            if (AdLogger.isEnabled(StringDecoder.decode("", "")) && !adAdded) {
                if (list.isEmpty()) {
                    list.add(HeartRateRecordAdapter.RecordItem("${StringDecoder.decode("", "")}${++adIndex}", DataType.AD1))
                } else {
                    list.add(HeartRateRecordAdapter.RecordItem("${StringDecoder.decode("", "")}${++adIndex}", DataType.AD1))
                }
            }

            // 末尾追加“更多”项
            list.add(
                HeartRateRecordAdapter.RecordItem(
                    DataType.More,
                    null
                ).apply {
                    count = moreCount
                }
            )
        }

        // Integer division over all matches, for example 70, 75 and 76 give 221 / 3 = 73; the
        // value is 0 when no row was kept.
        val averageValue = if (filtered.isNotEmpty()) sum / matchCount else 0

        val homeList = recordModel.loadHomeList(
            filter,
            limit,
            withAds,
            withMore
        )

        // recordData is updated through setValue only after switching to Dispatchers.Main.
        withContext(Dispatchers.Main) {
            recordModel.recordData.setValue(
                HeartRateRecordModel.RecordState(
                    shouldShowStatistics = hasRecords,
                    firstRecord = firstRecord,
                    maxRecord = max,
                    minRecord = min,
                    averageValue = averageValue,
                    measuredStatusList = statuses,
                    listData = list,
                    homeList = homeList
                )
            )
        }
    }
}
