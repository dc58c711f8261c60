/*
 * Loads records through queryAllEffective(7) on the IO dispatcher, stores them in records on the
 * main thread, then redraws the card from that field in show(). show() also runs once at view
 * creation with whatever records holds, which is empty at first. The mask's click reads the same
 * field to choose between adding a record and a rewarded ad. Everything drawn needs the binding,
 * which exists only between onCreateView and onDestroyView.
 */
package com.bp.tracker.ui.fragment.home.item

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.AdLogger
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMainChartPressureBinding
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import com.project.baseres.charts.BarChart.BarEntry
import config.AdFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder
import usercenter.init.UserPowerManager

// The home card of blood pressure: the newest record, a bar chart of the latest systolic values, the history and a
// new record. A mask covers the chart while there is no record (it then adds one) or while the chart is locked (a
// rewarded ad opens it).
class ItemPressureChartFragment : Fragment() {
    var binding: LayoutMainChartPressureBinding? = null
    /**
     * Lives as long as the fragment, not the view, and stays empty until the first load finishes.
     */
    private var records: List<BloodPressureEntity> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutMainChartPressureBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pressureBinding = binding ?: return
        pressureBinding.tvMore.setOnClickListener { PressureHistoryActivity.start(requireActivity(), true) }
        pressureBinding.tvAdd.setOnClickListener {
            AddPressureActivity.start(requireActivity(), AddPressureActivity.Mode.ADD, null)
        }
        // One mask, two actions chosen by records: empty opens the add screen; otherwise a
        // rewarded ad plays with a PressureAdListener that holds this fragment.
        pressureBinding.viewMask.root.setOnClickListener {
            if (records.isEmpty()) {
                AddPressureActivity.start(requireActivity(), AddPressureActivity.Mode.ADD, null)
            } else {
                AdLogger.showRewardAd(requireActivity(), StringDecoder.decode("", ""), PressureAdListener(this))
            }
        }
        show()
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadRecords() {
        // Runs in the fragment's lifecycleScope, not the view's, so it can finish after
        // onDestroyView; show() then stops at its null-binding check.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = SQLDatabase.getInstance().getBloodPressureDao().queryAllEffective(7)
            withContext(Dispatchers.Main) {
                // Written on the main thread, the same thread the mask's click handler reads it
                // on.
                records = list
                show()
            }
        }
    }

    private fun show() {
        val pressureBinding = binding ?: return
        // With no record, the three text views keep the values they already show.
        records.firstOrNull()?.let {
            pressureBinding.tvSystolicValue.text = it.contract.toString()
            pressureBinding.tvDiastolicValue.text = it.diastole.toString()
            pressureBinding.tvTimeValue.text =
                DateUtils.formatDateTime(context, it.addTimeStamp, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        }
        val mask = pressureBinding.viewMask
        // Sample bars, greyed, stand in for records not made yet
        val bars = if (records.isEmpty()) listOf(118, 126, 121, 135, 128, 122, 130) else records.reversed().map { it.contract }
        // The axis top is 10% above the highest bar, truncated: 135 × 1.1 = 148.5 gives 148. bars
        // always has at least one element here, so max() has a value.
        pressureBinding.viewChart.setYAxis((bars.max() * 1.1).toInt(), 0, 4)
        if (records.isEmpty()) {
            mask.root.visibility = View.VISIBLE
            mask.ivIcon.visibility = View.GONE
            mask.tvLock.setText(R.string.blood_pressure_AddRecord)
            // The mask is fully shown without its lock icon and asks for a first record over the
            // placeholder bars.
            pressureBinding.viewChart.setPlaceholderData(bars.map { BarEntry(it.toFloat()) }, true)
        } else {
            mask.ivIcon.visibility = View.VISIBLE
            mask.tvLock.setText(R.string.blood_pressure_WatchVideo)
            // Shown only when all three hold: not unlocked, lock enabled and not VIP. So a VIP
            // user never sees it once records exist.
            mask.root.isVisible = !AdFlags.pressureUnlocked && AdFlags.chartLockEnabled && !UserPowerManager.isVip()
            pressureBinding.viewChart.setData(bars.map { BarEntry(it.toFloat()) }, true)
        }
    }
}
