/*
 * Robolectric tests for MainActivity's tab pages: tracker, info, health and home. The helpers
 * switch tabs through the bottom bar, find page fragments up to one level of child fragments, and
 * scroll a RecyclerView until a given adapter position is bound. The tests that use BackendServer
 * set RepositoryHelper.baseUrl before the activity opens, so the pages' requests reach it; waitFor
 * then polls until the adapters are filled. Rows and cards are clicked, and the test checks the
 * next started activity or the tab and pager position the main screen moves to.
 */
package com.bp.tracker.ui.activity.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.RepositoryHelper
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.model.PressureBean
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.tracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.tracker.ui.fragment.home.HealthFragment
import com.bp.tracker.ui.fragment.home.HomeFragment
import com.bp.tracker.ui.fragment.home.PressureFragment
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import com.bp.tracker.ui.fragment.home.TrackerFragment
import com.bp.tracker.ui.fragment.home.item.ItemSugarChartFragment
import com.bp.tracker.ui.fragment.news.NewsFragment
import com.bp.tracker.ui.fragment.news.ScienceFragment
import app.repository.ContentBuilder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Jobs: the tracker tab's pages (pressure, heart-rate, glucose) with their rows' clicks; the info tab's pages with
// news and science from the backend, a science card opening its article; a "more" row switching the main screen; the
// home page's science cards opening their article and, through "more", the info tab's science under its title.
@RunWith(RobolectricTestRunner::class)
class MainScreenPagesTest {
    /**
     * This runs everything currently due on the main looper, including fragment commits after a
     * tab click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(main: MainActivity, tab: MainActivity.Tab) {
        (main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(tab)).performClick()
        idle()
    }

    /**
     * Only top-level fragments and their direct children are searched. A fragment nested two
     * levels deep is not found.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): List<F> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<F>()

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds only rows on screen, so it is scrolled half a height at a time
        // until the position is bound or the list cannot scroll further.
        while (findViewHolderForAdapterPosition(position) == null && canScrollVertically(1)) scrollBy(0, height / 2)
        // Throws NullPointerException if the position never got bound, for example one past the
        // end of the adapter.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Runs after every test, including the one that never started the server.
     */
    @After
    fun stop() = BackendServer.stop()

    @Test
    fun trackerPagesShowTheirMeasurements() {
        val main = open()
        tap(main, MainActivity.Tab.HISTORY)
        val tracker = main.shown<TrackerFragment>().single()
        val pressure = tracker.childFragmentManager.fragments.filterIsInstance<PressureFragment>().single()
        // The records are read from the database, which stops at its hidden name: the rows are given here
        pressure.adapter.setList(listOf(PressureBean(BloodPressureEntity(cid = 4, contract = 128, diastole = 84, pulse = 70, addTimeStamp = 0)), PressureBean(DataType.More)))
        idle()
        (pressure.requireView() as RecyclerView).row(1).findViewById<View>(R.id.tv_more)!!.performClick()
        assertEquals(PressureHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Each pager page's fragment is checked to exist exactly once after its position becomes
        // current.
        tracker.binding!!.viewPager.currentItem = 1
        idle()
        assertEquals(1, tracker.childFragmentManager.fragments.filterIsInstance<HeartRateRecordFragment>().size)
        tracker.binding!!.viewPager.currentItem = 2
        idle()
        assertEquals(1, tracker.childFragmentManager.fragments.filterIsInstance<ItemSugarChartFragment>().size)
    }

    @Test
    fun infoPagesShowNewsAndScienceAndACardOpensItsArticle() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val main = open()
        tap(main, MainActivity.Tab.NEWS)
        val info = main.shown<RealTimeInfoFragment>().single()
        val news = info.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        assertEquals(ContentBuilder.Type.DEFAULT, news.category)
        // The news list fills asynchronously from the backend, so the test polls instead of
        // asserting right away.
        waitFor { news.newsAdapter.data.isNotEmpty() }

        // Pager item 1 of the info page holds ScienceFragment.
        info.binding!!.viewPager.currentItem = 1
        idle()
        val science = info.childFragmentManager.fragments.filterIsInstance<ScienceFragment>().single()
        waitFor { science.adapter.data.isNotEmpty() }
        val list = science.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.row(0).performClick()
        val article = shadowOf(main).nextStartedActivity
        assertEquals(ScienceBaseDetailActivity::class.java.name, article.component!!.className)
    }

    @Test
    fun moreRowSwitchesToThePageItNames() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val main = open()
        tap(main, MainActivity.Tab.TOOLS)
        val health = main.shown<HealthFragment>().single()
        waitFor { health.newsAdapter.data.any { it.type == DataType.More } }
        (health.requireView() as RecyclerView).row(health.newsAdapter.headerLayoutCount + health.newsAdapter.data.indexOfFirst { it.type == DataType.More }).performClick()
        idle()
        // Back to this main screen, on the info tab's health news
        assertTrue(shadowOf(main).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(MainActivity.Tab.NEWS, main.currentTab)
        val info = main.shown<RealTimeInfoFragment>().single()
        // The pager position is compared with an enum's ordinal, so it depends on TimeRange's
        // declaration order.
        assertEquals(RealTimeInfoFragment.TimeRange.MONTH.ordinal, info.binding!!.viewPager.currentItem)
        idle()
        // The looper is idled first so that the switched-to page's fragment exists before it is
        // searched for.
        assertTrue(info.childFragmentManager.fragments.any { it is NewsFragment && it.category == ContentBuilder.Type.Health })
    }

    @Test
    fun homeScienceCardsOpenTheirArticleAndMoreShowsScience() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val main = open()
        val home = main.shown<HomeFragment>().single()
        val cards = home.scienceAdapter
        waitFor { cards.data.isNotEmpty() }
        // The child click listener is called directly with a throwaway View, so only the position
        // decides what opens.
        cards.getOnItemChildClickListener()!!.onItemChildClick(cards, View(main), 0)
        val article = shadowOf(main).nextStartedActivity
        assertEquals(ScienceBaseDetailActivity::class.java.name, article.component!!.className)
        // The default of -1 makes the assertion fail when the source extra is missing.
        assertEquals(NewsShowSource.Home.id, article.getIntExtra("source", -1))

        assertEquals(DataType.More_Science, cards.data.last().type)
        // The last card, of type More_Science, switches the main screen to the info tab on the
        // WEEK page.
        cards.getOnItemChildClickListener()!!.onItemChildClick(cards, View(main), cards.data.size - 1)
        idle()
        assertEquals(MainActivity.Tab.NEWS, main.currentTab)
        val info = main.shown<RealTimeInfoFragment>().single()
        assertEquals(RealTimeInfoFragment.TimeRange.WEEK.ordinal, info.binding!!.viewPager.currentItem)
        val navigator = info.binding!!.tabIndicator.getChildAt(0) as CommonNavigator
        // Titles are read from the navigator's title views in pager order, four pages.
        assertEquals(listOf("News", "Science", "Health news", "Recipes"), (0 until 4).map { (navigator.getPagerTitleView(it) as TextView).text.toString() })
    }
}
