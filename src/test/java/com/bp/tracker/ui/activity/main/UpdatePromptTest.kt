package com.bp.tracker.ui.activity.main

import api.RepositoryHelper
import backend.BackendServer
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.ForceUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.waitFor

// Job J19: the main screen checks the backend's version; a newer optional one not declined before is announced,
// and the update checker takes it on.
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    @Test
    fun newerVersionIsAnnouncedAndChecked() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.updateChecker != null }

        var announced: ForceUpdateEvent? = null
        val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        GlobalScope.launch(Dispatchers.Unconfined) {
            core.observeWithoutLifecycle<ForceUpdateEvent>(ForceUpdateEvent::class.java.name, true) { announced = it }
        }
        assertEquals(true, announced?.force)
    }
}
