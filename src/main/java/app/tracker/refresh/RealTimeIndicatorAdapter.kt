package app.tracker.refresh

import android.content.Context
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import ak.IndicatorAdapter
import ak.PagerIndicator
import ak.PagerTitleView
import bk.LinePagerIndicator
import l5.SimplePagerTitleView
import display.DisplayUtils

class RealTimeIndicatorAdapter(
    private val tabNames: ArrayList<Int>,
    private val fragment: RealTimeInfoFragment,
    private val binding: FragmentRealtimeInfoBinding,
) : IndicatorAdapter() {

    override fun getCount(): Int = tabNames.size

    override fun getTitleView(
        context: Context,
        index: Int
    ): PagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.setText(fragment.getString(tabNames[index]))
        titleView.setTextColor(R.color.color_t1_c5)
        titleView.setOnClickListener(RealTimeTabClickListener(binding, index))
        return titleView
    }

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(2)
        indicator.setLineHeight(DisplayUtils.dpToPx(fragment, 2))
        indicator.setLineWidth(DisplayUtils.dpToPx(fragment, 20))

        indicator.setColors(
            ContextCompat.getColor(fragment.requireContext(), R.color.c5)
        )
        return indicator
    }
}
