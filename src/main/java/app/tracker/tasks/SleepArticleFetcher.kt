/*
 * Chooses the article for the sleep home screen. From the list response it takes the article with
 * the highest orderNum whose id is not among the stored FAQ ids, and sets it on articleData on the
 * main thread.
 */
package app.tracker.tasks

import api.RepositoryHelper
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.network.entity.req.SleepArticleListReq
import com.bp.tracker.ui.viewmodel.SleepHomeViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//获取文章
suspend fun SleepHomeViewModel.getArticle() {
    val result = RepositoryHelper.requestUntilSuccess { sleepArticleList(SleepArticleListReq(1)) }
    // An error or a missing body leaves articleData unchanged.
    if (result.error != null) return
    val respBody = result.data ?: return
    val dao = SQLDatabase.getInstance().getFaqDao()
    val faqDbList = dao.queryAll()
    val readKnowledgeIds = faqDbList.map { it.faqId }
    MainScope().launch {
        articleData.value = respBody.list?.sortedBy { -it.orderNum }?.firstOrNull { it.id !in readKnowledgeIds }
    }
}
