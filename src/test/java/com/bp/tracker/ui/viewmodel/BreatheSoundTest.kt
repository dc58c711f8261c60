package com.bp.tracker.ui.viewmodel

import android.os.Looper
import api.RepositoryHelper
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the breathing exercise fetches its sounds from the server and hands them to its view model.
@RunWith(RobolectricTestRunner::class)
class BreatheSoundTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun soundsFetchedIntoViewModel() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val viewModel = BreatheViewModel()
        val deadline = System.currentTimeMillis() + 10000
        while (viewModel.sounds.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, viewModel.sounds.value!!.size)
    }
}
