/*
 * Hosts three pages in a ViewPager2 under a tab indicator, with titleItems fixing the page count
 * and order. Page selections are forwarded to the indicator, while TrackerTitleAdapter gets the
 * binding for the tabs themselves. The head area is refreshed on every resume, off the main
 * thread, in a coroutine tied to the view lifecycle.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tracker.refresh.TrackerHeadRefresher
import app.tracker.refresh.TrackerTitleAdapter
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentTrackerBinding
import com.bp.tracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.tracker.ui.fragment.home.item.ItemSugarChartFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// The tracker tab: the featured measurement's score (or the empty state) over a page per measurement
class TrackerFragment : Fragment() {
    class TitleItem(val titleRes: Int)

    /**
     * Its size is the page count. A title added without a matching case in createFragment lands in
     * the else branch and shows the glucose card.
     */
    val titleItems = listOf(
        TitleItem(R.string.blood_pressure_bloodpressure), TitleItem(R.string.blood_pressure_HeartRate), TitleItem(R.string.blood_glucose_Title),
    )
    var binding: FragmentTrackerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTrackerBinding.inflate(inflater, container, false)
        binding = b
        // The pages in the titles' order: blood-pressure records, heart-rate records, the blood-glucose card
        b.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titleItems.size

            // Position 2 and any higher position fall to else.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> PressureFragment()
                1 -> HeartRateRecordFragment()
                else -> ItemSugarChartFragment()
            }
        }
        b.tabIndicator.setNavigator(CommonNavigator(requireContext()).apply {
            adapter = TrackerTitleAdapter(this@TrackerFragment, Triple(R.color.tab_clip, R.color.tab_indicator, R.color.tab_text), b)
        })
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This forward is what keeps the indicator in step with swipes.
            override fun onPageSelected(position: Int) = b.tabIndicator.onPageSelected(position)
        })
        return b.root
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        // Launched in the view lifecycle scope, so the refresh is cancelled when the view is
        // destroyed. If there is no binding, the line above returns first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { TrackerHeadRefresher(b).refreshHead() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a later onResume without a view finds null and skips the refresh.
        binding = null
    }
}
