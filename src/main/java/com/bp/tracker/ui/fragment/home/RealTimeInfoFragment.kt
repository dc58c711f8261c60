package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.repository.ContentBuilder
import app.tracker.refresh.RealTimeTextPagerAdapter
import app.tracker.refresh.RunnableTask
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.fragment.news.NewsFragment
import com.bp.tracker.ui.fragment.news.RecipeFragment
import com.bp.tracker.ui.fragment.news.ScienceFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import g3.ChangeState
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// The info tab (the main screen's Tab.NEWS, also asked for as Tab.INFO): a page per range; a ChangeState event moves
// the hint under the range's tab. The ranges' other names (MAIN, EXTRA, NEWS, OPTIONAL) and the sub-pages that
// SwitchTabEvent names place the lists: MAIN the default (newest news), EXTRA science, NEWS the health news (asked for
// as NEWS and as HEALTH), OPTIONAL recipes.
class RealTimeInfoFragment : Fragment() {
    enum class TimeRange(val titleRes: Int) { DAY(R.string.realtime_day), WEEK(R.string.realtime_week), MONTH(R.string.realtime_month), YEAR(R.string.realtime_year) }

    // Shows the page that a sub-page names
    fun showSubPage(subPage: MainActivity.SubPage) = binding?.viewPager?.setCurrentItem(
        when (subPage) {
            MainActivity.SubPage.DEFAULT -> TimeRange.DAY
            MainActivity.SubPage.SCIENCE -> TimeRange.WEEK
            MainActivity.SubPage.NEWS, MainActivity.SubPage.HEALTH -> TimeRange.MONTH
        }.ordinal, false
    )

    var binding: FragmentRealtimeInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentRealtimeInfoBinding.inflate(inflater, container, false)
        binding = b
        val titles = ArrayList(TimeRange.values().map { it.titleRes })
        b.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment = when (TimeRange.values()[position]) {
                TimeRange.DAY -> NewsFragment(ContentBuilder.Type.DEFAULT)
                TimeRange.WEEK -> ScienceFragment()
                TimeRange.MONTH -> NewsFragment(ContentBuilder.Type.Health)
                TimeRange.YEAR -> RecipeFragment()
            }
        }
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
        (activity as? MainActivity)?.let { showSubPage(it.subPage) }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
