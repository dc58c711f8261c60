// Stand-in for MagicIndicator's common navigator: the adapter's titles in a row over its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            titles.removeAllViews()
            value ?: return
            val line = value.getIndicator(context)
            indicator = line
            addView(line as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            for (i in 0 until value.getCount()) {
                // Each title gets an equal share of the width, as the library does only in adjust
                // mode; otherwise the library's titles keep their own width in a scrolling row.
                titles.addView(value.getTitleView(context, i) as View, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            onPageSelected(0)
        }

    fun getPagerTitleView(index: Int): IPagerTitleView? = titles.getChildAt(index) as? IPagerTitleView

    fun onPageSelected(position: Int) {
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position, count)
    }
}
