package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.resp.SleepArticles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// Job J13 (FAQ detail): the article's rows replace the loading wheel; once the cover row is laid out it becomes the
// shared element, named after the article (its name's prefix is a hidden string), and the postponed entry goes on.
// The related articles come from the backend and then the database, whose name is hidden: not tested.
@RunWith(RobolectricTestRunner::class)
class SleepFaqEntryTransitionTest {

    @Test
    fun coverRowBecomesTheSharedElement() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        SleepFaqDetailActivity.start(host, SleepArticles(5, "Why do I wake at night?", 1))
        val started: Intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SleepFaqDetailActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.getBinding().container.childCount)
        assertEquals(5, (activity.adapterLazy.value.data.single().info as SleepArticles).id)

        val cover = activity.getBinding().recyclerView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_bg)!!
        assertEquals("5", ViewCompat.getTransitionName(cover))
        assertTrue((activity.window.sharedElementEnterTransition as TransitionSet).targets.contains(cover))
    }
}
