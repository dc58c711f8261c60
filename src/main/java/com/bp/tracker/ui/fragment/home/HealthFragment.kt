package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SelectAllCancelStepClickListener
import app.steps.StepState
import app.tracker.tasks.loadHealthNews
import com.bp.tracker.databinding.LayoutMainStepBinding
import com.bp.tracker.ui.adapter.NewsAdapter
import com.bp.tracker.ui.viewmodel.HealthViewModel
import kotlinx.coroutines.launch

// The main screen's page for the health tab: the step card (opens the step page) above its news feed
class HealthFragment : Fragment() {
    // the news row last opened, redrawn as read
    var clickedPosition = -1

    val newsAdapter = NewsAdapter()

    // The step card, the list's header: it opens the step page
    private val stepCard by lazy {
        LayoutMainStepBinding.inflate(layoutInflater).apply { root.setOnClickListener(SelectAllCancelStepClickListener(requireActivity(), 2)) }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(HealthViewModel::class.java) }

    fun getHostActivity(): FragmentActivity = requireActivity()
    fun hostActivity() = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = newsAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!newsAdapter.hasHeader()) newsAdapter.addHeaderView(stepCard.root)
        // Today's steps from the step counter, as the step page counts them
        StepState.today.register(requireContext())
        StepState.today.steps.observe(viewLifecycleOwner) { stepCard.tvStep.text = it.toString() }
        newsAdapter.setOnItemClickListener(i_2(newsAdapter, this, 0))
        viewModel.newsLiveData.observe(viewLifecycleOwner) { newsAdapter.setList(it) }
        // The whole feed (-1: no limit); an ad slot after every AD_INTERVAL articles when a placement is on
        viewLifecycleOwner.lifecycleScope.launch { loadHealthNews(-1, viewModel, AD_INTERVAL) }
    }

    companion object {
        const val AD_INTERVAL = 5
    }
}
