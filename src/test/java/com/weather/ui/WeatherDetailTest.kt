/*
 * Follows sleep home's weather entry into WeatherDetailActivity and checks the rows built from the
 * backend's news: news first and a "more" row last. Tapping a news row starts NewsDetailsActivity.
 * Tapping "more" posts a SwitchTabEvent on the app-wide event bus and finishes the page. The test
 * subscribes to that event before the last tap, because the event is only caught if it is observed
 * when posted.
 */
package com.weather.ui

import android.view.View
import api.RepositoryHelper
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import event.SwitchTabEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: sleep home's weather entry opens the weather page: the backend's newest news, then "more"; an article opens
// its details, "more" asks the main screen for its news page and closes the weather page.
@RunWith(RobolectricTestRunner::class)
class WeatherDetailTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun newsListedArticleOpensAndMoreGoesToNews() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_weather).performClick()
        // The weather page is built from the intent the home screen started, so it gets the same
        // extras.
        val page = Robolectric.buildActivity(WeatherDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { page.adapter.data.isNotEmpty() }
        assertEquals("Stand-in news 1", page.adapter.data.first().news!!.title)
        // The last row carries DataType.More_RADIUS0, the type the "more" tap handles.
        assertEquals(DataType.More_RADIUS0, page.adapter.data.last().type)

        val clicks = page.adapter.getOnItemChildClickListener()!!
        // Position 0 is the first news row. The View passed in is a bare one, so the listener's
        // result depends only on the position.
        clicks.onItemChildClick(page.adapter, View(page), 0)
        assertEquals(NewsDetailsActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        var switched: SwitchTabEvent? = null
        // The event bus is the app-scoped EventBusCore, the same instance the page posts to.
        val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        // Dispatchers.Unconfined starts the coroutine at once on this thread, so observing begins
        // before the click below.
        GlobalScope.launch(Dispatchers.Unconfined) {
            core.observeWithoutLifecycle<SwitchTabEvent>(SwitchTabEvent::class.java.name, false) { switched = it }
        }
        clicks.onItemChildClick(page.adapter, View(page), page.adapter.data.size - 1)
        // This is checked right after the click with no waiting, so the event reaches the observer
        // before onItemChildClick returns.
        assertNotNull(switched)
        assertTrue(page.isFinishing)
    }
}
