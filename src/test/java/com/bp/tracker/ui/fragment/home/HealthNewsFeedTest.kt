/*
 * Loads HealthFragment in a bare FragmentActivity against BackendServer and waits for the news
 * adapter to fill. It then lays the list out tall enough to bind rows and clicks the first
 * article. The click must start NewsDetailsActivity with the Health source id, mark the first news
 * item read and record the clicked position.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.RepositoryHelper
import backend.BackendServer
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: open a news article from the health tab's feed (marked read); its "more" row: MainScreenPagesTest.
@RunWith(RobolectricTestRunner::class)
class HealthNewsFeedTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun articleOpensMarkedRead() {
        // The base URL is set before the fragment is added, because the feed fills with no further
        // action from the test.
        RepositoryHelper.baseUrl = BackendServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HealthFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.newsAdapter.data.isNotEmpty() }
        val list = fragment.requireView() as RecyclerView
        // The 30000-pixel height binds many rows at once, so row 1 has a view holder without
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 30000)
        shadowOf(Looper.getMainLooper()).idle()

        // The step card is the list's header: the first article is row 1
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals(NewsShowSource.Health.id, detail.getIntExtra("source", -1))
        assertEquals(1, fragment.newsAdapter.data[0].news!!.read)
        // clickedPosition is the adapter position 1, while the article is data index 0, because
        // the header shifts positions by one.
        assertEquals(1, fragment.clickedPosition)
    }
}
