package com.bp.tracker.ui.activity.sleep

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.RepositoryHelper
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.SleepArticles
import json.JsonSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: open a sleep FAQ article from the list, pull its page to refresh it from the backend (from its category), and
// open a related article from under it.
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

        // A related article (the loader's rows stop at the database's hidden name: given here) opens its page
        val related = JsonSerializer.getInstance().fromJson("""{"id": 4, "category": 2, "title": "Related"}""", SleepArticles::class.java)
        page.getViewModel().infoListData.value = arrayListOf(InfoDetailBean(related, DataType.Data_Recommend))
        val rows = page.getBinding().recyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)?.text == "Related" && rows.getChildViewHolder(it).bindingAdapter === page.recommendAdapter }
            .performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SleepFaqDetailActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("article")!!.contains("Related"))
    }
}
