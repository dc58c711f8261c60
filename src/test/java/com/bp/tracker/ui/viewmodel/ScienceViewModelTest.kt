/*
 * Checks that the science view model's list load reports a failed request through errorCode and a
 * successful one through scienceList. The failing load runs first, then the same view model loads
 * again from the local backend, so the second load must work after an error.
 */
package com.bp.tracker.ui.viewmodel

import api.RepositoryHelper
import backend.BackendServer
import com.bp.tracker.model.DataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.waitFor
import org.robolectric.RobolectricTestRunner

// Job: the science list: its first page loaded from the backend into the view model, errorCode -1 when it fails.
@RunWith(RobolectricTestRunner::class)
class ScienceViewModelTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun scienceListLoadsOrReportsTheError() {
        val viewModel = ScienceViewModel()
        // The test expects this local address to fail, which drives the error path.
        RepositoryHelper.baseUrl = "http://127.0.0.1:9/"
        viewModel.loadData(false, DataType.AD6, 7)
        waitFor { viewModel.errorCode.value == -1 }

        // start() returns the backend's address, so later requests reach it.
        RepositoryHelper.baseUrl = BackendServer.start()
        viewModel.loadData(false, DataType.AD6, 4)
        waitFor { viewModel.scienceList.value != null }
        // With 4 as the last argument, exactly four titles come back, in the backend's order.
        assertEquals(listOf("Stand-in science article 1", "Stand-in science article 2", "Stand-in science article 3",
            "Stand-in science article 4"), viewModel.scienceList.value!!.map { it.entity.title })
    }
}
