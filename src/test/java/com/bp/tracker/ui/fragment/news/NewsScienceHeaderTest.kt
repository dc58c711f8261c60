/*
 * Starts the local backend, shows the health-category NewsFragment and waits until its header list
 * holds more than three items. It then lays the header out and taps the first science card. The
 * started intent must target the science detail screen with the health source id and carry the
 * tapped article as JSON text.
 */
package com.bp.tracker.ui.fragment.news

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.RepositoryHelper
import app.repository.ContentBuilder
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Job: open a science article from the health news tab's science header.
@RunWith(RobolectricTestRunner::class)
class NewsScienceHeaderTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun scienceCardOpensTheArticle() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFragment(ContentBuilder.Type.Health)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The header's list: a spacer, then the science cards
        waitFor { (fragment.headBinding?.recyclerView?.adapter?.itemCount ?: 0) > 3 }
        val header = fragment.headBinding!!.recyclerView!!
        // With no real layout pass, measuring and laying out the header at 1080×600 is what makes
        // the holder at position 1 exist to be clicked.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        header.layout(0, 0, 1080, 600)
        shadowOf(Looper.getMainLooper()).idle()

        header.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ScienceBaseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(NewsShowSource.Health.id, detail.getIntExtra("source", -1))
        // The article travels as serialized text, so its id is checked as the substring "id":10.
        assertTrue(detail.getStringExtra("article")!!.contains("\"id\":10"))
    }
}
