/*
 * Places the realtime screen's tab hint from inside a Runnable whose work is chosen by case. Case
 * 0 takes a CommonNavigator, a ChangeState event and the fragment. It picks a tab index, shows or
 * hides tabHintView, then shifts the hint horizontally to line up with that tab's title view.
 */
package app.tracker.refresh

import android.view.View
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import strings.StringDecoder
import g3.ChangeState
import remote.ConfigManager
import display.DisplayUtils
import config.AdFlags

/**
 * The three arguments are untyped so one class can serve several cases, and each case casts them
 * itself.
 */
class RunnableTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val case: Int,
) : Runnable {
    override fun run() {
        // Only case 0 does anything, so any other value makes run a no-op.
        when(case){
            0->{
                val navigator = first
                // Unlike first, these two casts throw ClassCastException if the caller passes
                // other types.
                val event = second as ChangeState
                val fragment = third as RealTimeInfoFragment
                if (navigator is CommonNavigator) {
                    // For a subscriber, a value of 0 becomes the position of YEAR in the range
                    // list. With a trial the list is DAY, WEEK, MONTH, YEAR, giving 3; without one
                    // it is DAY, YEAR, giving 1. Any other value is used as is.
                    val index = if (event.value == 0 && ConfigManager.isSubscribed()) {
                        val infoList = ArrayList<RealTimeInfoFragment.TimeRange>()
                        infoList.add(RealTimeInfoFragment.TimeRange.DAY)
                        if (ConfigManager.hasTrial()) {
                            infoList.add(RealTimeInfoFragment.TimeRange.WEEK)
                            infoList.add(RealTimeInfoFragment.TimeRange.MONTH)
                        }
                        if (ConfigManager.isSubscribed()) {
                            infoList.add(RealTimeInfoFragment.TimeRange.YEAR)
                        }
                        infoList.toTypedArray().indexOf(RealTimeInfoFragment.TimeRange.YEAR)
                    } else {
                        event.value
                    }
                    Logger.log(StringDecoder.decode("", "") + index)

                    val view = navigator.getPagerTitleView(index)
                    if (view != null) {
                        if (view is View) {
                            fragment.binding?.tabHintView?.let {
                                // The hint shows only when AdFlags.showHint is set and the target
                                // is not the first tab.
                                it.visibility = if (AdFlags.showHint && index != 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }

                            // Example: a tab at screen x 100 that is 80 px wide, at density 2,
                            // gives 100 + 80 - 32 = 148.
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            // right edge of the tab, shifted back by 16dp
                            val targetTx = location[0].toFloat() + view.width - DisplayUtils.dpToPx(view, 16)
                            Logger.log(StringDecoder.decode("", "") + targetTx)
                            fragment.binding?.tabHintView?.let {
                                it.translationX = targetTx
                            }
                        } else {
                            Logger.logWithTag(StringDecoder.decode("", ""), "PressureLog")
                        }
                    }
                }
            }
        }
    }
}
