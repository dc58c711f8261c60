/*
 * Draws the heart-rate card from HeartRateRecordModel.recordData. The first record fills the rate,
 * HRV, status and arc, and the values in homeList feed the line chart. Records are requested on
 * every resume with CHART_SIZE as the count. The observer, tied to the view lifecycle, redraws
 * every view on each emission.
 */
package com.bp.tracker.ui.fragment.home.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.repository.HeartRateFunTypeSource
import app.tracker.tasks.SampleHeartRateData
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMainHeartBinding
import com.bp.tracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.tracker.ui.viewmodel.HeartRateRecordModel
import com.bp.tracker.ui.widget.ColorArcProgressBar
import com.bp.tracker.ui.widget.LineChart

// The home page's heart-rate card: the newest reading (rate, state, HRV), a chart of the newest ones (sample values,
// greyed, before the first), a button to measure and one to the record page
class ItemHeartRateChartFragment : Fragment() {

    private val viewModel: HeartRateRecordModel by lazy { ViewModelProvider(this).get(HeartRateRecordModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutMainHeartBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findViewById with !! throws if the layout lacks the id, instead of skipping the
        // listener.
        view.findViewById<View>(R.id.tv_measure)!!.setOnClickListener { HeartRateGuidActivity.start(requireActivity()) }
        view.findViewById<View>(R.id.tv_heart_rate_more)!!.setOnClickListener { HeartRateRecordActivity.start(requireActivity()) }
        viewModel.recordData.observe(viewLifecycleOwner) { state ->
            val latest = state.firstRecord
            // With no record, each number shows "--" and the arc drops to 0.
            view.findViewById<TextView>(R.id.tv_pulse)!!.text = latest?.bmpValue?.toString() ?: "--"
            view.findViewById<TextView>(R.id.tv_hrv)!!.text = latest?.hrv?.toInt()?.toString() ?: "--"
            // The status is the name of the enum constant whose id equals bmpStatus. No match or
            // no record gives null, which the TextView shows as empty text.
            view.findViewById<TextView>(R.id.tv_status)!!.text =
                HeartRateFunTypeSource.HeartRateSource.values().find { it.id == latest?.bmpStatus }?.name
            view.findViewById<ColorArcProgressBar>(R.id.pro_heart)!!.progress = latest?.bmpValue ?: 0
            // Rows without an entity or a value are dropped, so the chart can get fewer than
            // CHART_SIZE points.
            val values = state.homeList.mapNotNull { it.entity?.bmpValue }
            // The series is reversed before drawing. The second argument is true only for the
            // sample series, which is used when no value was found.
            view.findViewById<LineChart>(R.id.view_chart)!!.setValues(
                values.ifEmpty { SampleHeartRateData.create().map { it.bmpValue } }.reversed(), values.isEmpty()
            )
        }
    }

    fun loadRecords() {
        viewModel.loadRecords(null, CHART_SIZE, false, false)
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    companion object {
        /**
         * The record count asked for in loadRecords.
         */
        const val CHART_SIZE = 7
    }
}
