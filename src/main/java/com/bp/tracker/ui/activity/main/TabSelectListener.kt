/*
 * Reacts to the pager moving to a new page. It maps the page position to a tab index, switches the
 * activity's tab and updates the bottom bar. It then posts a TabChangedEvent on the app-wide event
 * bus, stores the tab in selectedTab and logs an analytics event for it.
 */
package com.bp.tracker.ui.activity.main

import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.databinding.ActivityMainBinding
import com.bp.tracker.ui.activity.main.MainActivity.Tab
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.BannerHeightEvent
import events.TabChangedEvent
import kotlin.jvm.internal.Ref

// 页面切换监听，同步底部导航栏选中项
internal class TabSelectListener(
    private val items: Array<Tab>,
    private val activity: MainActivity,
    private val binding: ActivityMainBinding,
    private val selectedTab: Ref.ObjectRef<Tab>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // ADD has no page, so positions from ADD's index upward map one slot later; for example,
        // with ADD at index 2, page 2 is items[3]. When ADD is absent, indexOf gives -1 and the
        // position is used as is.
        val index = if (items.indexOf(
                Tab.ADD
            ) != -1 && position >= items.indexOf(Tab.ADD)
        ) position + 1 else position
        val item = items[index]
        activity.switchTab(item)
        binding.bottomBar.onPageSelected(index)
        val event = TabChangedEvent(item)
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(event::class.java.name, event)

        // Anyone holding this same ObjectRef, such as a TabSwitchHandler built with it, sees the
        // current tab.
        selectedTab.element = item
        when (item) {
            Tab.HISTORY -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            Tab.ARTICLE, Tab.NEWS -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            Tab.TREND -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            Tab.HOME -> {
                // Home also broadcasts the banner ad view's current height.
                val bannerEvent = BannerHeightEvent(binding.bannerAd.height)
                (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(bannerEvent::class.java.name, bannerEvent)
                AnalyticsManager.logEvent(
                    StringDecoder.decode("", ""),
                    false
                )
            }

            Tab.SETTINGS -> {
                AnalyticsManager.logLocalEventWithParams(
                    StringDecoder.decode("", ""),
                    Pair(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
            }

            Tab.TOOLS -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            Tab.BLOOD_SUGAR -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            Tab.HEART_RATE -> {
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }

            else -> {}
        }
    }
}
