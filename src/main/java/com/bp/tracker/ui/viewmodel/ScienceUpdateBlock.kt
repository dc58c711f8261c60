package com.bp.tracker.ui.viewmodel

import app.repository.ScienceRepository
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// After a science article's rows are shown: appends the recommended articles of its kind (the first page, the
// article itself left out) and hands the whole list to recommendLiveData; errorCode -1 when the article had no text.
class ScienceUpdateBlock(
    private val kind: ScienceViewModel.ArticleKind,
    private val list: ArrayList<InfoDetailBean>,
    private val noContent: Boolean,
    private val viewModel: ScienceViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (noContent) viewModel.errorCode.postValue(-1)
        val shown = list.mapNotNull { it.info as? ArticlesEntity }.map { it.id }.toSet()
        val items = ArrayList(list)
        ScienceRepository.loadRemoteData(1, DataType.Data, false).orEmpty()
            .filter { it.entity.type == kind.ordinal + 1 && it.entity.newsId !in shown }
            .forEach { items.add(InfoDetailBean(ArticlesEntity(it.entity.newsId, it.entity.title, it.entity.type), DataType.Data_Recommend)) }
        withContext(Dispatchers.Main) { RecommendListCoroutine(viewModel, items).run() }
    }
}
