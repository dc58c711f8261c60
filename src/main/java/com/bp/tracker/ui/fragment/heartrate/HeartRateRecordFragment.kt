/*
 * Binds the record adapter with a child click listener for cl_item and tv_more. It then observes
 * recordData to fill the average, highest and lowest views and the list. onResume asks the view
 * model to load records again, passing LIMIT, each time the page comes back, so the observer
 * redraws from fresh data.
 */
package com.bp.tracker.ui.fragment.heartrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.b_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.bp.tracker.ui.viewmodel.HeartRateRecordModel

// The heart-rate record page: last month's average, highest and lowest readings, and the newest records
class HeartRateRecordFragment : Fragment() {

    /**
     * Lazy, so the provider is created on first use and scoped to this fragment.
     */
    private val viewModel: HeartRateRecordModel by lazy { ViewModelProvider(this).get(HeartRateRecordModel::class.java) }

    private val adapter = HeartRateRecordAdapter()

    fun hostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_heart_rate_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        adapter.addChildClickViewIds(R.id.cl_item, R.id.tv_more)
        adapter.setOnItemChildClickListener(b_2(adapter, this, 1))
        viewModel.recordData.observe(viewLifecycleOwner) { state ->
            val shown = state.shouldShowStatistics
            // The average shows -- unless shouldShowStatistics is true; the highest and lowest
            // show -- only when their record or value is null, whatever that flag says.
            view.findViewById<TextView>(R.id.tv_average)!!.text = if (shown) state.averageValue.toString() else "--"
            view.findViewById<TextView>(R.id.tv_max)!!.text = state.maxRecord?.bmpValue?.toString() ?: "--"
            view.findViewById<TextView>(R.id.tv_min)!!.text = state.minRecord?.bmpValue?.toString() ?: "--"
            // The list is replaced wholesale with each new state.
            adapter.setList(state.listData)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, the first included, so the data reloads after a return from
        // another screen.
        viewModel.loadRecords(null, LIMIT, true, true)
    }

    companion object {
        /**
         * 10 is passed as the second argument of loadRecords.
         */
        const val LIMIT = 10
    }
}
