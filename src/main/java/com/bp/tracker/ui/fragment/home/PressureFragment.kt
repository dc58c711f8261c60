/*
 * Shows blood-pressure rows in a RecyclerView built in code and fed by PressureViewModel's
 * pressureBeansLiveData. Taps on cl_item or tv_more go to one child-click listener. The data
 * reloads on every onResume, so rows changed on other screens show on return.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.h_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.adapter.PressureAdapter
import com.bp.tracker.ui.viewmodel.PressureViewModel

// The tracker tab's blood-pressure page: the month's newest records and a "more" row; a record opens for editing,
// "more" the history
class PressureFragment : Fragment() {
    /**
     * Lazy, so the view model is first fetched in onViewCreated, once the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PressureViewModel::class.java] }
    val adapter = PressureAdapter()

    fun hostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // this@PressureFragment picks the fragment's field, because inside apply `adapter`
            // names the RecyclerView's own property.
            adapter = this@PressureFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only these two ids forward clicks to the listener set below.
        adapter.addChildClickViewIds(R.id.cl_item, R.id.tv_more)
        adapter.setOnItemChildClickListener(h_2(adapter, this, 9))
        // Each emission replaces the whole list.
        viewModel.pressureBeansLiveData.observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData(-1, true, true)
    }
}
