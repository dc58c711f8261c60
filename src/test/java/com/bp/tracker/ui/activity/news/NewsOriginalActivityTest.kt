/*
 * Starts the original page through its start helper with an address, builds the page from the
 * captured intent, and checks that the address reaches both the label and the web view. Then
 * "more" must start a VIEW intent and back must finish the page.
 */
package com.bp.tracker.ui.activity.news

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the original page: it shows and loads the article's address, "more" opens it in the browser, back leaves.
@RunWith(RobolectricTestRunner::class)
class NewsOriginalActivityTest {

    @Test
    fun originalPageLoadsTheAddress() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NewsOriginalActivity.start(host, "https://example.invalid/news/1")
        val page = Robolectric.buildActivity(NewsOriginalActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("https://example.invalid/news/1", page.binding.tvMediaUrl.text.toString())
        // The WebView shadow records the last URL passed to loadUrl, since Robolectric renders
        // nothing.
        assertEquals("https://example.invalid/news/1", shadowOf(page.binding.webView).lastLoadedUrl)

        page.binding.tvMore.performClick()
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        page.binding.ivToolbarBack.performClick()
        assertTrue(page.isFinishing)
    }
}
