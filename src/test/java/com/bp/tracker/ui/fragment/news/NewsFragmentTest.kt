package com.bp.tracker.ui.fragment.news

import android.view.View
import androidx.fragment.app.FragmentActivity
import api.RepositoryHelper
import app.repository.ContentBuilder
import backend.BackendServer
import com.bp.tracker.model.DataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Job: the news tab: the list loads, the next pages follow (no item twice), a failed load shows the retry view,
// and retry loads the list again. Made again by the system (a configuration change), a page keeps its category.
@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun newsTabLoadsPagesAndRetriesAfterAnError() {
        RepositoryHelper.baseUrl = "http://127.0.0.1:9/"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFragment(ContentBuilder.Type.DEFAULT)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        // No backend: the error view with its retry button
        waitFor { binding.layoutNoNetwork.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.layoutNoNetwork.tvRetry.visibility)

        RepositoryHelper.baseUrl = BackendServer.start()
        binding.layoutNoNetwork.tvRetry.performClick()
        assertEquals(View.GONE, binding.layoutNoNetwork.root.visibility)
        waitFor { fragment.newsAdapter.data.isNotEmpty() }
        // Newest first; pages of 6 are gathered to 10 at a time
        assertEquals("Stand-in news 1", fragment.newsAdapter.data[0].entity!!.title)
        assertEquals(DataType.Data_NoImage, fragment.newsAdapter.data[2].type)

        // The next page (asked for here, or by the list itself as its end is near): what the buffer kept and the
        // last page, each article once
        fragment.viewModel().fetchNews(ContentBuilder.Type.DEFAULT, false)
        waitFor { fragment.newsAdapter.data.size == 14 }
        assertEquals(14, fragment.newsAdapter.data.map { it.entity!!.newsId }.distinct().size)
    }

    @Test
    fun recreatedPageKeepsItsCategory() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NewsFragment(ContentBuilder.Type.Health)).commitNow()
        controller.recreate()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        assertEquals(ContentBuilder.Type.Health, page.category)
    }
}
