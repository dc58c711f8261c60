package com.bp.tracker.ui.activity.sleep

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.RepositoryHelper
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.resp.SleepArticles
import json.JsonSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: open a sleep FAQ article from the list, and pull its page to refresh it from the backend (from its category).
@RunWith(RobolectricTestRunner::class)
class SleepFaqTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun articleOpensAndItsPageRefreshes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SleepFaqFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The FAQ list is kept against the database's read marks, which stop at its hidden name: rows given here
        // (one of category 2, as the backend sends it)
        val article = JsonSerializer.getInstance().fromJson("""{"id": 3, "category": 2, "title": "Old title"}""", SleepArticles::class.java)
        fragment.adapter.setList(listOf(SleepFaqFragment.FaqItem(article)))
        val list = fragment.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SleepFaqDetailActivity::class.java.name, intent.component!!.className)

        RepositoryHelper.baseUrl = BackendServer.start()
        val page = Robolectric.buildActivity(SleepFaqDetailActivity::class.java, intent).setup().get()
        assertEquals("Old title", page.title)
        // The pull gesture's listener, as the layout calls it
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        page.getBinding().refreshLayout.isRefreshing = true
        (field.get(page.getBinding().refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { page.title == "Stand-in sleep FAQ one" }
        assertFalse(page.getBinding().refreshLayout.isRefreshing)
    }
}
