package com.bp.tracker.ui.widget

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The bouncing scroll view, made as a layout makes it, takes a drag at its top edge and the lifted finger
@RunWith(RobolectricTestRunner::class)
class BounceScrollViewTest {

    @Test
    fun dragAtTheEdgeAndLiftScrollOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BounceScrollView(activity, null)
        view.addView(TextView(activity).apply { text = "content" })
        view.onFinishInflate()
        activity.setContentView(view)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            view.onTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f + action, 0))
        }
        assertEquals(0, view.scrollY)
    }
}
