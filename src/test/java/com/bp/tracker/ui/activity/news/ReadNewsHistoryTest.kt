package com.bp.tracker.ui.activity.news

import android.view.View
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import json.JsonSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the read history opens a read article. (Its list comes from the database, which can't open: the hidden name;
// the rows are given here as the load would give them.)
@RunWith(RobolectricTestRunner::class)
class ReadNewsHistoryTest {
    @Test
    fun tappedReadArticleOpensItsDetails() {
        val screen = Robolectric.buildActivity(ReadNewsActivity::class.java).setup().get()
        val news = JsonSerializer.getInstance().fromJson("""{"newsId":7,"title":"Read one"}""", NewsEntity::class.java)
        screen.adapter.setList(listOf(InfoDetailBean(news, DataType.Data_Recommend_NoImage)))
        screen.adapter.getOnItemClickListener()!!.onItemClick(screen.adapter, View(screen), 0)
        assertEquals(0, screen.clickPosition)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("Read one", JsonSerializer.getInstance().fromJson(started.getStringExtra("news"), NewsEntity::class.java).title)
    }
}
