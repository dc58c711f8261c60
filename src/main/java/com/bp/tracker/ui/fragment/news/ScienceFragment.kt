/*
 * Lists science articles from ScienceViewModel inside a swipe-refresh layout. Each emission clears
 * the refresh spinner and replaces the adapter's list. A pull-down goes to a k_2 listener built
 * from the binding and this fragment, and card taps go to a SwitchingCallback. hostActivity,
 * viewModel and clickPosition are public, so other classes can reach this fragment's activity,
 * view model and last row.
 */
package com.bp.tracker.ui.fragment.news

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.health.platform.client.impl.k_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentCommonBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bp.tracker.ui.viewmodel.ScienceViewModel

// The science tab: the articles' list, pulled down to load it again from the top; a card opens its article
class ScienceFragment : Fragment() {
    private val scienceViewModel by lazy { ViewModelProvider(this)[ScienceViewModel::class.java] }
    val adapter = ScienceAdapter(0, "")

    // the row opened last
    var clickPosition = -1

    fun hostActivity(): Activity = requireActivity()

    fun viewModel(): ScienceViewModel = scienceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.bindRecyclerView(binding.recyclerView)
        // A card opens its article (the callback's last case)
        adapter.addChildClickViewIds(R.id.cl_item)
        adapter.setOnItemChildClickListener(SwitchingCallback(this, adapter, -1))
        binding.root.setOnRefreshListener(k_2(binding, this, 0))
        scienceViewModel.scienceList.observe(viewLifecycleOwner) {
            // Any emission, empty or not, stops the spinner.
            binding.root.isRefreshing = false
            adapter.setList(it)
        }
        // The first load runs at view creation, with true, DataType.AD1_BG and -1 passed as they
        // stand.
        scienceViewModel.loadData(true, DataType.AD1_BG, -1)
        return binding.root
    }
}
