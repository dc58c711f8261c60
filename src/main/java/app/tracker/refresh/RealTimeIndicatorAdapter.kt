/*
 * Supplies MagicIndicator's CommonNavigator with one plain-text tab per string resource in
 * tabNames and a thin, fixed-width underline. Tapping a tab scrolls binding.viewPager to that
 * tab's index through RealTimeTabClickListener.
 */
package app.tracker.refresh

import android.content.Context
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import display.DisplayUtils

/**
 * tabNames holds string resource ids rather than text, and position i here selects pager page i.
 */
class RealTimeIndicatorAdapter(
    private val tabNames: ArrayList<Int>,
    private val fragment: RealTimeInfoFragment,
    private val binding: FragmentRealtimeInfoBinding,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = tabNames.size

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.setText(fragment.getString(tabNames[index]))
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_t1_c5))
        // Each tab gets its own listener holding its index, so a click on position i selects page
        // i.
        titleView.setOnClickListener(RealTimeTabClickListener(binding, index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(2)
        indicator.setLineHeight(DisplayUtils.dpToPx(fragment, 2))
        indicator.setLineWidth(DisplayUtils.dpToPx(fragment, 20))

        // One color is passed, so the indicator stays the same color on every tab.
        indicator.setColors(
            ContextCompat.getColor(fragment.requireContext(), R.color.c5)
        )
        return indicator
    }
}
