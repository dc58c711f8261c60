package com.bp.tracker.ui.viewmodel

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: the blood-pressure page data (last month's records, first/max/min/average, rows, summary). It starts with
// the database query, which stops at the database's hidden name; nothing reaches the model.
@RunWith(RobolectricTestRunner::class)
class PressureLoadDataCoroutineTest {

    @Test
    fun loadingStopsAtTheDatabase() {
        val model = PressureViewModel()
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { PressureLoadDataCoroutine(-1, model, true, true).run() }
        }
        assertNull(model.isEmpty.value)
        assertNull(model.summaryLiveData.value)
    }
}
