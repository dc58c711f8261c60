/*
 * Checks that the science list reloads on refresh. After the first load from the local backend,
 * the adapter is emptied and the refresh callback is fired. The test then waits for rows to appear
 * again.
 */
package com.bp.tracker.ui.fragment.news

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.RepositoryHelper
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.waitFor

// Job J11 (science list): the science tab loads its articles; pulled down, it loads them again from the top.
@RunWith(RobolectricTestRunner::class)
class ScienceRefreshTest {

    @Test
    fun pullToRefreshReloadsTheArticles() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ScienceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.adapter.data.isNotEmpty() }

        fragment.adapter.setList(null)
        val refresh = fragment.requireView() as SwipeRefreshLayout
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test call onRefresh without faking a drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { fragment.adapter.data.isNotEmpty() }
    }
}
