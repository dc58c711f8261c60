// Stand-in for MagicIndicator's clipping tab title: its text takes the clip colour while its tab is selected (over
// the indicator); the text size is in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.util.TypedValue

class ClipPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private var textColor = 0
    private var clipColor = 0

    override fun setTextSize(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

    override fun setTextColor(color: Int) {
        textColor = color
        super.setTextColor(color)
    }

    fun setClipColor(color: Int) { clipColor = color }

    override fun onSelected(index: Int, totalCount: Int) = super.setTextColor(clipColor)

    override fun onDeselected(index: Int, totalCount: Int) = super.setTextColor(textColor)
}
