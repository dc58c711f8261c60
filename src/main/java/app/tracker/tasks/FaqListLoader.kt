/*
 * Fetches one category's article list and builds the feed that the view model publishes. Articles
 * whose ids are already in the local faq table are dropped. The feed holds a header item, an
 * optional AD4 ad slot, the remaining articles, and an AD16 ad after every third article. New
 * items are appended to the passed-in infoList, which is never cleared, so each call adds its
 * entries again.
 */
package app.tracker.tasks

import api.RepositoryHelper
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.req.SleepArticleListReq
import com.bp.tracker.network.entity.resp.SleepArticleListResp
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import prefs.Preferences
import strings.StringDecoder

class FaqListLoader(
    private val category: Int,
    private val infoList: ArrayList<InfoDetailBean>,
    private val viewModel: FaqDetailViewModel
) {

    suspend fun load() {
        val result = RepositoryHelper.request {
            val bean = SleepArticleListReq(category)
            return@request it.sleepArticleList(bean)
        }
        val error: Exception? = result.error
        // On a request error or missing data the method returns quietly, with the list and
        // LiveData untouched.
        if (error != null) {
            return
        }
        val data: SleepArticleListResp = result.data ?: return
        Preferences.run {
            val type: Int = category

            val faqDao = SQLDatabase.instance.faqDao

            // Only the stored ids are needed, to skip articles that are already saved.
            val faqListAll = faqDao.queryAll()
            val faqAllIds = faqListAll.map {

                return@map it.faqId
            }

            infoList.add(InfoDetailBean(DataType.Data_Line_14))
            val adKey = if (type == 1) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }

            if (adKey.isAdEnabled()) {
                infoList.add(InfoDetailBean(adKey, DataType.AD4))
            }
            val newList = data.list.filter {
                return@filter !faqAllIds.contains(it.id)
            }
            //每三篇文章后插入一条广告, 广告序号从 1 开始
            var adIndex = 1
            newList.forEachIndexed { index, article ->
                infoList.add(InfoDetailBean(article, DataType.Data_Recommend))
                // pos counts from 1, so with seven new articles ads follow articles 3 and 6, with
                // keys key+1 and key+2. The ad index grows only when an ad is added.
                val pos = index + 1

                val key = if (type == 1) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
                if (key.isAdEnabled()) {
                    if (pos % 3 == 0) {
                        infoList.add(
                            InfoDetailBean(
                                key + adIndex,
                                DataType.AD16
                            )
                        )
                        adIndex++
                    }
                }
            }
            viewModel.infoListData.setValue(infoList)
        }
    }
}
