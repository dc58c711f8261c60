package com.bp.tracker.ui.viewmodel

import android.widget.TextView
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
import org.robolectric.RuntimeEnvironment

// Job: a dream's page: its head (title, image), then its text (one row, as the text view is not laid out yet);
// nothing for a dream the book lacks.
@RunWith(RobolectricTestRunner::class)
class DreamModelTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun dreamPageHasHeadThenText() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val model = DreamModel()
        val view = TextView(RuntimeEnvironment.getApplication())
        model.load(1, view)
        waitFor { model.dreamItems.value != null }
        val items = model.dreamItems.value!!
        assertEquals(listOf(DataType.Head, DataType.Data), items.map { it.type })
        assertEquals("Stand-in dream: flying", items[0].title)
        assertEquals("dream/1.jpg", items[0].image)
        assertEquals(view.text.toString(), items[1].contentText)

        val missing = DreamModel()
        missing.load(99, view)
        waitFor { missing.dreamItems.value != null }
        assertTrue(missing.dreamItems.value!!.isEmpty())
    }
}
