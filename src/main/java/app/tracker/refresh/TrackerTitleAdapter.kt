/*
 * Feeds MagicIndicator with the tracker screen's tabs, taking the count and titles from
 * fragment.titleItems and drawing each as a ClipPagerTitleView over a pill-shaped indicator. In
 * colors, first clips the text under the indicator, second fills the indicator, and third is the
 * normal text color. Tapping a title moves binding.viewPager through TrackerTabClickListener.
 */
package app.tracker.refresh

import android.content.Context
import com.bp.tracker.databinding.FragmentTrackerBinding
import com.bp.tracker.ui.fragment.home.TrackerFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import display.DisplayUtils

class TrackerTitleAdapter(
    private val fragment: TrackerFragment,
    private val colors: Triple<Int, Int, Int>,
    private val binding: FragmentTrackerBinding
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // titleItems is read on every call rather than copied, so the count follows the fragment's
        // current list.
        return fragment.titleItems.size
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val titleView = ClipPagerTitleView(context)
        // Each item supplies a string resource id that is resolved here.
        titleView.setText(fragment.getString(fragment.titleItems.get(index).titleRes))
        // Sizes are converted through the fragment, not the view: 18 dp at density 3 is 54 px, and
        // that number is assigned as the text size.
        titleView.textSize = (DisplayUtils.dpToPx(fragment, 18)).toFloat()
        titleView.setTextColor(fragment.resources.getColor(colors.third))
        titleView.setClipColor(fragment.resources.getColor(colors.first))
        titleView.setPadding(
            DisplayUtils.dpToPx(fragment, 12), DisplayUtils.dpToPx(fragment, 8),
            DisplayUtils.dpToPx(fragment, 12), DisplayUtils.dpToPx(fragment, 8)
        )
        // Each listener holds its tab's index, so title i opens page i.
        titleView.setOnClickListener(TrackerTabClickListener(binding, index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =
            LinePagerIndicator(context)

        val indicatorHeight = DisplayUtils.dpToPx(fragment, 30)
        indicator.setLineHeight(indicatorHeight)
        // A radius of half the height gives round ends: 30 dp at density 2 is 60 px, so the radius
        // is 30 px.
        indicator.setRoundRadius(indicatorHeight / 2)
        indicator.setColors(fragment.resources.getColor(colors.second))
        return indicator
    }
}
