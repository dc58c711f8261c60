/*
 * Builds the blood-pressure screen's data from the past month of readings. It queries the DAO and
 * tags each reading with a level and a color. It assembles a display list with ad slots and a
 * trailing "More" row, and tracks the first, minimum, maximum and summed values. The query and the
 * aggregation run on the caller's dispatcher, and every view-model update is switched to
 * Dispatchers.Main.
 */
package com.bp.tracker.ui.viewmodel

import ads.AdLogger
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.PressureBean
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.IdGenerator
import app.repository.BloodPressureFunTypeSource
import java.util.Calendar

class PressureLoadDataCoroutine(
    private val type: Int,
    private val viewModel: PressureViewModel,
    private val showAverage: Boolean,
    private val showRange: Boolean,
) {

    suspend fun run() {
        val calendar = Calendar.getInstance()
        // The cutoff is one month before now; for example, a run on 15 March queries from 15
        // February at the same time of day.
        calendar.add(Calendar.MONTH, -1)
        val time = calendar.timeInMillis
        val bloodPressureDao = SQLDatabase.getInstance().getBloodPressureDao()
        // A type of -1 selects readings of every type; any other value restricts the query to that
        // type.
        val list = if (type != -1) {
            bloodPressureDao.queryGreaterThanByEffective(time, type)
        } else {
            bloodPressureDao.queryGreaterThanByEffective(time)
        }
        // The empty state is published first, before the display list is built.
        withContext(Dispatchers.Main) {
            viewModel.isEmpty.value = list.isEmpty()
        }
        var pressureBeanList = ArrayList<PressureBean>()
        // The copy is taken before the loop assigns level and color to the readings.
        val firstEntity = list.firstOrNull()?.copy()
        var min: BloodPressureEntity? = null
        var max: BloodPressureEntity? = null
        var sum = BloodPressureEntity(IdGenerator.generateId(), 0L, 0, 0, 0, 0L)
        var adCount = 0
        list.forEachIndexed { index, bloodPressureEntity ->
            val level = BloodPressureFunTypeSource.getLevelAndColor(bloodPressureEntity)
            bloodPressureEntity.level = level.first
            bloodPressureEntity.color = level.second

            // Only the first ten readings become list rows, while every reading still feeds the
            // minimum, maximum and sum.
            if (index < 10) {
                pressureBeanList.add(PressureBean(bloodPressureEntity))
                // An ad slot follows the first entry and every third one
                if (AdLogger.isEnabled(StringDecoder.decode("", ""))) {
                    if (index == 0) {
                        pressureBeanList.add(PressureBean(++adCount))
                    } else if (index % 3 == 0) {
                        pressureBeanList.add(PressureBean(++adCount))
                    }
                }
            }
            // Min and max start as copies of the first reading, so the comparisons below never
            // change the queried readings. Each field is tracked on its own, so min may combine
            // values from different readings.
            if (min == null) {
                min = bloodPressureEntity.copy()
            }
            if (max == null) {
                max = bloodPressureEntity.copy()
            }
            sum.contract += bloodPressureEntity.contract
            sum.diastole += bloodPressureEntity.diastole
            sum.pulse += bloodPressureEntity.pulse

            min?.let {
                if (bloodPressureEntity.contract < it.contract) it.contract = bloodPressureEntity.contract
            }
            max?.let {
                if (bloodPressureEntity.contract > it.contract) it.contract = bloodPressureEntity.contract
            }
            min?.let {
                if (bloodPressureEntity.diastole < it.diastole) it.diastole = bloodPressureEntity.diastole
            }
            max?.let {
                if (bloodPressureEntity.diastole > it.diastole) it.diastole = bloodPressureEntity.diastole
            }
            min?.let {
                if (bloodPressureEntity.pulse < it.pulse) it.pulse = bloodPressureEntity.pulse
            }
            max?.let {
                if (bloodPressureEntity.pulse > it.pulse) it.pulse = bloodPressureEntity.pulse
            }
        }
        if (AdLogger.isEnabled(StringDecoder.decode("", ""))) {
            // With one or two rows, an ad is appended unless the last row is already an AD1 slot.
            val size = pressureBeanList.size
            if (size in 1..2) {
                if (pressureBeanList.last().type != DataType.AD1) {
                    pressureBeanList.add(PressureBean(++adCount))
                }
            }
        }
        if (list.isNotEmpty()) {
            pressureBeanList.add(PressureBean(DataType.More))
        }
        // The summary is built before switching to Main, and it is published even when no readings
        // exist.
        val summaryItems = viewModel.buildSummaryItems(showAverage, showRange, type)
        withContext(Dispatchers.Main) {
            if (list.isNotEmpty()) {
                val size = list.size
                // These non-null assertions hold because a non-empty list always sets the first
                // copy, min and max.
                val first = firstEntity!!
                val minEntity = min!!
                val maxEntity = max!!
                // The totals become per-reading averages; for example, systolic values of 120 and
                // 130 sum to 250, and 250 / 2 gives 125.
                sum.contract /= size
                sum.diastole /= size
                sum.pulse /= size

                val map = HashMap<Int, BloodPressureEntity>()
                map[PressureViewModel.Keys.first.value] = first
                map[PressureViewModel.Keys.max.value] = maxEntity
                map[PressureViewModel.Keys.min.value] = minEntity
                map[PressureViewModel.Keys.sum.value] = sum
                viewModel.entityMap.value = map
                viewModel.pressureBeansLiveData.value = pressureBeanList
            }
            viewModel.summaryLiveData.value = summaryItems.toList()
        }
    }
}
