/*
 * Drives the main screen to its news tab, then checks two behaviours of the RealTimeInfoFragment
 * found there. Clicking the third pager title moves the view pager to page 2. A ChangeState event
 * posted on the application-scope event bus moves the tab hint to sit near the end of the chosen
 * title.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bp.tracker.ui.activity.main.MainActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import g3.ChangeState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the tracker and real-time tab strips (a title's click turns the page; the hint goes under a tab).
@RunWith(RobolectricTestRunner::class)
class RealTimeInfoFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabTitleTurnsThePageAndChangeStatePlacesTheHint() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(MainActivity.Tab.NEWS)).performClick()
        idle()
        val info = main.supportFragmentManager.fragments.filterIsInstance<RealTimeInfoFragment>().single()
        val b = info.binding!!
        val navigator = b.tabIndicator.getChildAt(0) as CommonNavigator
        (navigator.getPagerTitleView(2) as View).performClick()
        idle()
        assertEquals(2, b.viewPager.currentItem)

        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(ChangeState::class.java.name, ChangeState(1))
        idle()
        val title = navigator.getPagerTitleView(1) as View
        val at = IntArray(2).also { title.getLocationOnScreen(it) }
        // Expected offset: the title's left edge on screen plus its width, less 16 dp rounded to
        // pixels. At density 2.0, 16 × 2 + 0.5 = 32.5 truncates to 32 px.
        assertEquals(at[0] + title.width - (16 * title.resources.displayMetrics.density + 0.5f).toInt(), b.tabHintView.translationX.toInt())
    }
}
