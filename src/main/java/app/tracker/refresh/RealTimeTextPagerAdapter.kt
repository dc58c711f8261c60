/*
 * Builds MagicIndicator tabs for the realtime screen, each title a ClipPagerTitleView drawn over a
 * pill-shaped indicator. The colors Triple sets the look: first is the clip color painted where
 * the indicator overlaps the text, second fills the indicator, and third is the normal text color.
 * Clicks go through RealTimeTabSwitchListener to change the ViewPager page.
 */
package app.tracker.refresh

import android.content.Context
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import display.DisplayUtils

class RealTimeTextPagerAdapter(
    private val titles: ArrayList<Int>,
    private val fragment: RealTimeInfoFragment,
    private val colors: Triple<Int, Int, Int>,
    private val binding: FragmentRealtimeInfoBinding
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val titleView = ClipPagerTitleView(context)
        titleView.setText(fragment.getString(titles[index]))
        // The converted pixel count is assigned as the text size, so 18 dp at density 3 gives 54.
        titleView.textSize = DisplayUtils.dpToPx(titleView, 18).toFloat()
        titleView.setTextColor(titleView.resources.getColor(colors.third))
        titleView.setClipColor(titleView.resources.getColor(colors.first))
        titleView.setPadding(
            DisplayUtils.dpToPx(titleView, 12),
            DisplayUtils.dpToPx(titleView, 8),
            DisplayUtils.dpToPx(titleView, 12),
            DisplayUtils.dpToPx(titleView, 8)
        )
        // The listener keeps this tab's index, so tab i always opens page i.
        titleView.setOnClickListener(RealTimeTabSwitchListener(binding, index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        val indicatorHeight = DisplayUtils.dpToPx(indicator, 30)
        indicator.setLineHeight(indicatorHeight)
        // A radius of half the height rounds the ends fully: at density 2, 30 dp is 60 px and the
        // radius is 30 px.
        indicator.setRoundRadius(indicatorHeight / 2)
        indicator.setColors(indicator.resources.getColor(colors.second))
        return indicator
    }
}
