/*
 * Checks that a dream row in the dream list opens DreamDetailActivity and that this page then
 * shows the dream fetched from the backend. The first half runs on the list alone, and the started
 * intent is then replayed into the detail activity.
 */
package com.bp.tracker.ui.widget.dream

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.RepositoryHelper
import app.repository.DreamRepository
import backend.BackendServer
import com.bp.tracker.network.entity.resp.DreamResp
import com.bp.tracker.ui.activity.dream.DreamDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: open a dream of the dream book's list; its page shows the dream from the backend.
@RunWith(RobolectricTestRunner::class)
class DreamListTest {

    /**
     * Stops the backend after each test so the next test can start its own.
     */
    @After
    fun stop() = BackendServer.stop()

    @Test
    fun dreamOpensItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dreams = DreamView(activity)
        activity.setContentView(dreams)
        dreams.dreamAdapter.setList(listOf(DreamRepository.Item(DreamResp(1L, "Flying", null, null))))
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create the row for
        // position 0, which findViewHolderForAdapterPosition needs.
        dreams.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        dreams.layout(0, 0, 1080, 1920)
        // Runs work posted to the main looper before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        dreams.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DreamDetailActivity::class.java.name, intent.component!!.className)

        // The backend starts only after the click, since opening the page needs no request. The
        // detail page's load does need it.
        RepositoryHelper.baseUrl = BackendServer.start()
        val page = Robolectric.buildActivity(DreamDetailActivity::class.java, intent).setup().get()
        // The title comes from the backend's answer, so the test waits for it instead of checking
        // it at once.
        waitFor { page.title == "Stand-in dream: flying" }
    }
}
