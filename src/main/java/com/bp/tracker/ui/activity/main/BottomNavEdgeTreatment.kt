/*
 * Draws the bottom bar's top edge with a notch over the ADD tab. getEdgePath reads the tab list
 * and the bar's start margin from the activity and finds where the notch starts. It then logs some
 * sizes and traces lines and quadratic curves into the given ShapePath.
 */
package com.bp.tracker.ui.activity.main

import androidx.core.view.MarginLayoutParamsCompat
import android.view.ViewGroup
import strings.StringDecoder
import com.bp.tracker.ui.activity.main.MainActivity.Tab
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import display.DisplayUtils
import logging.Logger

// 底部导航栏按钮样式绘制
internal class BottomNavEdgeTreatment(
    private val activity: MainActivity,
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, offset: Float, depth: Float, path: ShapePath) {
        val placeholderIndex = activity.tabs.indexOf(Tab.ADD)
        val bottomBar = activity.requireBinding().bottomBar
        // Width left for tabs is the edge length minus the start margin counted twice; for
        // example, length 1080 with margin 20 gives 1040.
        val realLeft = length - ((bottomBar.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) * 2
        val itemWidth = realLeft / activity.tabs.size
        // handleOffset is half the notch width, so the notch runs from edge to edge +
        // 2·handleOffset, centred on the ADD tab's middle.
        val handleOffset = itemWidth * 0.73F
        val itemOffset = itemWidth * placeholderIndex
        val offsetL =
            activity.requireBinding().bottomBar.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { params -> MarginLayoutParamsCompat.getMarginStart(params) } ?: 0
            }
        val edge = offsetL + itemOffset + (itemWidth / 2) - handleOffset
        Logger.log(
            StringDecoder.decode(
                "",
                ""
            ) + length + StringDecoder.decode(
                "",
                ""
            ) + DisplayUtils.getScreenWidth(activity) + StringDecoder.decode("", "") + offset
        )
        path.lineTo(edge - 38F, 0F)
        // The 38-unit steps ease the line into and out of the dip, and the control point at y =
        // handleOffset·1.4 sets how deep it bows.
        path.quadToPoint(edge, 0F, edge + 38f, 38f)
        path.quadToPoint(edge + handleOffset, handleOffset * 1.4F, edge + handleOffset * 2 - 38f, 38f)
        path.quadToPoint(edge + handleOffset * 2, 0F, edge + handleOffset * 2 + 38F, 0F)
        path.lineTo(length, 0F)
    }
}
