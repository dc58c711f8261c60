package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.tracker.refresh.RealTimeTextPagerAdapter
import app.tracker.refresh.RunnableTask
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import g3.ChangeState
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// The real-time tab: a page per time range; a ChangeState event moves the hint under the range's tab
class RealTimeInfoFragment : Fragment() {
    enum class TimeRange(val titleRes: Int) { DAY(R.string.realtime_day), WEEK(R.string.realtime_week), MONTH(R.string.realtime_month), YEAR(R.string.realtime_year) }

    var binding: FragmentRealtimeInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentRealtimeInfoBinding.inflate(inflater, container, false)
        binding = b
        val titles = ArrayList(TimeRange.values().map { it.titleRes })
        b.viewPager.adapter = TitlePagesAdapter(titles)
        val navigator = CommonNavigator(requireContext()).apply {
            adapter = RealTimeTextPagerAdapter(titles, this@RealTimeInfoFragment, Triple(R.color.tab_clip, R.color.tab_indicator, R.color.tab_text), b)
        }
        b.tabIndicator.setNavigator(navigator)
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = b.tabIndicator.onPageSelected(position)
        })
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent<ChangeState>(
            this, ChangeState::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main
        ) { b.tabIndicator.post(RunnableTask(navigator, it, this, 0)) }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
