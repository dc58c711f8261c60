/*
 * Robolectric tests of the main screen's version check against BackendServer. Each test opens
 * MainActivity and waits until updateChecker is set, which the tests use as the sign that the
 * check has finished. The first subscribes to ForceUpdateEvent only after that point and still
 * expects the event, so it relies on receiving an event posted before subscribing. The second
 * serves the app's own version code, subscribes before the activity opens, and expects nothing.
 */
package com.bp.tracker.ui.activity.main

import api.RepositoryHelper
import backend.BackendServer
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonParser
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.ForceUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.waitFor

// Job J19: the main screen checks the backend's version; a newer optional one not declined before is announced,
// and the update checker takes it on. The app's own version is not announced.
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    @Test
    fun newerVersionIsAnnouncedAndChecked() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.updateChecker != null }

        var announced: ForceUpdateEvent? = null
        val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        // Dispatchers.Unconfined runs the coroutine on this thread up to its first suspension, so
        // an event already available is delivered before the assertion below.
        GlobalScope.launch(Dispatchers.Unconfined) {
            core.observeWithoutLifecycle<ForceUpdateEvent>(ForceUpdateEvent::class.java.name, true) { announced = it }
        }
        assertEquals(true, announced?.force)
    }

    @Test
    fun sameVersionIsNotAnnounced() {
        RepositoryHelper.baseUrl = BackendServer.start()
        // The served version equals the installed one, so no update is announced.
        BackendServer.version = JsonParser.parseString("""{"version_code": ${AppUtils.getAppVersionCode()}, "update_method": 0, "force_update": 0}""")
        val announced = ArrayList<ForceUpdateEvent>()
        val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        val listening = GlobalScope.launch(Dispatchers.Unconfined) {
            core.observeWithoutLifecycle<ForceUpdateEvent>(ForceUpdateEvent::class.java.name, false) { announced += it }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.updateChecker != null }
        // Cancelling stops the GlobalScope observer, so it does not outlive the test and receive
        // later tests' events.
        listening.cancel()
        assertEquals(emptyList<ForceUpdateEvent>(), announced)
    }

    @After
    fun stop() = BackendServer.stop()
}
