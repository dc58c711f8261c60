/*
 * Records an article as read by upserting a FAQ row that holds the article id and the current
 * time.
 */
package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.FaqEntity
import com.bp.tracker.network.entity.resp.SleepArticles

class FaqSetReadCoroutine(private val articles: SleepArticles) {
    suspend fun run() {
        SQLDatabase.instance.getFaqDao().insertOrUpdate(arrayOf(FaqEntity(articles.id, System.currentTimeMillis())))
    }
}
