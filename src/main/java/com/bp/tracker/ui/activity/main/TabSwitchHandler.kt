/*
 * Handles a tap on a bottom-bar item and ignores the ADD slot. It turns the item index into a
 * pager position, then posts TabReselectedEvent if the tap matches selectedTab and logs an ad
 * event otherwise. Finally it moves the pager without animation and resets a rotated add button.
 */
package com.bp.tracker.ui.activity.main

import ads.AdLogger
import android.view.View
import strings.StringDecoder
import com.bp.tracker.databinding.ActivityMainBinding
import com.bp.tracker.ui.activity.main.MainActivity.Tab
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.TabReselectedEvent
import kotlin.jvm.internal.Ref

// 底部导航栏点击监听，切换到对应页面
internal class TabSwitchHandler(
    private val items: Array<Tab>,
    private val selectedTab: Ref.ObjectRef<Tab>,
    private val activity: MainActivity,
    private val binding: ActivityMainBinding,
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        var position = tabIndex

        val item = items[position]

        if (item == Tab.ADD) {
            return
        }
        val index = items.indexOf(Tab.ADD)
        // The pager has no ADD page, so indexes past ADD move back by one; for example, with ADD
        // at 2, tapping item 3 selects page 2.
        if (index != -1 && position >= index) {
            position--
        }
        if (item == selectedTab.element) {
            val event = TabReselectedEvent(item)
            (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(
                TabReselectedEvent::class.java.name,
                event
            )
        } else {
            AdLogger.log(
                activity,
                StringDecoder.decode("", ""),
                false,
                null,
            )
        }
        binding.navHostContainer.setCurrentItem(position, false)
        if (activity.requireBinding().ivAdd.visibility == View.VISIBLE
            && binding.ivAdd.rotation != 0f
        ) {
            binding.ivAdd.animate().rotation(0f)
            binding.viewMeasureAdd.collapse()
        }
    }
}
