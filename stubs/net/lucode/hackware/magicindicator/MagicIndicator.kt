// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-indicator library no registry serves:
// a frame that holds the tab bar's views.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import android.widget.FrameLayout

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    // Shows the navigator's tab strip
    fun setNavigator(navigator: CommonNavigator) {
        removeAllViews()
        addView(navigator)
    }

    // Marks the tab at this position selected (the navigator's, or the views of the bar's first child)
    fun onPageSelected(position: Int) {
        (getChildAt(0) as? CommonNavigator)?.let { return it.onPageSelected(position) }
        val bar = getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until bar.childCount) bar.getChildAt(i).isSelected = i == position
    }
}
