/*
 * Shows the latest blood glucose reading and a chart of recent records, with a mask over the
 * chart. The mask either prompts for a first record or hides the chart behind a rewarded ad.
 * loadRecords asks BloodGlucoseRecordModel for chart data, and the chartData observer then fills
 * in the reading, the mask and the chart. Reloads come from onResume, from RefreshEvent and
 * ChartUpdateEvent on the application-wide event bus, and from SugarAdListener after a reward.
 */
package com.bp.tracker.ui.fragment.home.item

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import ads.AdLogger
import strings.StringDecoder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMainChartSugarBinding
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.base.BaseFragment
import com.bp.tracker.ui.viewmodel.BloodGlucoseRecordModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import config.AdFlags
import display.DisplayUtils
import event.ChartUpdateEvent
import event.RefreshEvent
import ext.ClickUtils
import kotlinx.coroutines.Dispatchers
import sample.SampleChartData
import time.TimeFormatter
import app.repository.BloodSugarFunTypeSource
import usercenter.init.UserPowerManager

class ItemSugarChartFragment : BaseFragment<BloodGlucoseRecordModel, LayoutMainChartSugarBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { itemSugarChartBinding ->
            itemSugarChartBinding.viewChart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The chart height is 40% of the screen height, truncated, so a 2000 px screen
                // gives 800 px.
                height = (DisplayUtils.getScreenHeight(this@ItemSugarChartFragment) * 0.4).toInt()
            }
            ClickUtils.setOnClick(itemSugarChartBinding.tvMore) {
                BloodGlucoseHistoryActivity.start(hostActivity)
            }
            ClickUtils.setOnClick(itemSugarChartBinding.tvAdd) {
                BloodGlucoseRecordDetailsActivity.startAdd(
                    hostActivity,
                    BloodGlucoseRecordDetailsActivity.Source.DEFAULT
                )
            }
            // With no records the mask opens the add screen; otherwise it starts a rewarded ad
            // whose listener unlocks the chart and reloads.
            ClickUtils.setOnClick(itemSugarChartBinding.viewMask.root) {
                // Null chart data does not count as empty, so a click before the first load takes
                // the ad branch.
                val isEmptyData = viewModel.chartData.value?.items?.isEmpty() == true
                if (isEmptyData) {
                    BloodGlucoseRecordDetailsActivity.startAdd(
                        hostActivity,
                        BloodGlucoseRecordDetailsActivity.Source.DEFAULT
                    )
                } else {
                    AdLogger.showRewardAd(
                        hostActivity,
                        StringDecoder.decode("", ""),
                        SugarAdListener(this@ItemSugarChartFragment)
                    )
                }
            }
        }
    }

    override fun observeData() {
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this,
            RefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: RefreshEvent ->
            loadRecords()
        }
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this,
            ChartUpdateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ChartUpdateEvent ->
            if (event.type == ChartUpdateEvent.Type.FORCE || (event.type == ChartUpdateEvent.Type.CONDITIONAL && event.flag)) {
                // Only a FORCE update, or a CONDITIONAL one whose flag is true, triggers a reload.
                loadRecords()
            }
        }
        viewModel.chartData.observe(this) {
            val record = it.latest
            binding?.let { itemSugarChartBinding ->
                if (record != null) {
                    // convert returns a value paired with a unit, shown as a float followed by the
                    // unit name. With no latest record, both texts keep their previous content.
                    val data = BloodSugarFunTypeSource.convert(record.bloodGlucoseValue, null)
                    itemSugarChartBinding.tvSugar.text =
                        "${data.first.toFloat()} ${data.second.unitName}"
                    itemSugarChartBinding.tvSugarTime.text =
                        TimeFormatter.format(it.latest?.addTimeStamp ?: 0L, StringDecoder.decode("", ""))
                }
                val isEmptyData = it.items.isEmpty()
                if (!isEmptyData) {
                    itemSugarChartBinding.viewMask.ivIcon.visibility = View.VISIBLE
                    itemSugarChartBinding.viewMask.tvLock.text =
                        getString(R.string.blood_pressure_WatchVideo)
                    itemSugarChartBinding.viewMask.ivIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = DisplayUtils.dpToPx(this@ItemSugarChartFragment, 36)
                    }
                    // The mask shows only when the sugar chart is not unlocked, locking is enabled
                    // and the user is not VIP. This is the same condition that loadRecords passes
                    // to the model.
                    itemSugarChartBinding.viewMask.root.visibility =
                        if (!AdFlags.sugarUnlocked && AdFlags.chartLockEnabled && !UserPowerManager.isVip()) View.VISIBLE else View.GONE
                } else {
                    // With no records the mask always shows as an add-record prompt, with its icon
                    // hidden and shrunk to 1 dp.
                    itemSugarChartBinding.viewMask.root.visibility = View.VISIBLE
                    itemSugarChartBinding.viewMask.ivIcon.visibility = View.GONE
                    itemSugarChartBinding.viewMask.ivIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = DisplayUtils.dpToPx(this@ItemSugarChartFragment, 1)
                    }
                    itemSugarChartBinding.viewMask.tvLock.text =
                        getString(R.string.blood_pressure_AddRecord)
                }

                // update chart
                if (isEmptyData) {
                    // Empty data draws sample placeholder points, using the pair's second value
                    // truncated to an Int as the maximum.
                    val data = SampleChartData.create()
                    val maxSugar: Int =
                        data.second.toFloat().toInt()
                    itemSugarChartBinding.viewChart.setYAxis(maxSugar % 3 + maxSugar, 0, 4)
                    itemSugarChartBinding.viewChart.setPlaceholderData(data.first, true)
                } else {
                    // The maximum is the largest item value times 1.1, truncated, plus 1 if the
                    // previous record's value is at least that. For a largest value of 12.5 and a
                    // previous value of 8.0, 13.75 truncates to 13 and stays 13.
                    val maxSugar: Int = it.items.maxOf { c ->
                        c.value
                    }.let { s ->
                        (s * 1.1).toInt()
                    }.let { lastSugar ->
                        if ((it.previous?.bloodGlucoseValue ?: 0.0f) >= lastSugar) {
                            lastSugar + 1
                        } else {
                            lastSugar
                        }
                    }
                    // Adding maxSugar % 3 raises the top of the axis: 13 % 3 is 1, so the axis
                    // runs from 0 to 14.
                    itemSugarChartBinding.viewChart.setYAxis(maxSugar % 3 + maxSugar, 0, 4)
                    itemSugarChartBinding.viewChart.setData(it.items, true)
                }
            }
        }
    }

    fun loadRecords() {
        // The lock argument is recomputed from AdFlags on every call, so a reload started by
        // SugarAdListener sees the unlock it has just made.
        viewModel.loadChartData(null, !AdFlags.sugarUnlocked && AdFlags.chartLockEnabled && !UserPowerManager.isVip(), false, -1)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up changes made while another screen was in front.
        loadRecords()
    }


    companion object {
        const val ITEM_INDEX = 0
    }
}
