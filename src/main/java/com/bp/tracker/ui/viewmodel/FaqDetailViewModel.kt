package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import api.RepositoryHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracker.tasks.FaqListLoader
import app.tracker.tasks.FaqSetReadCoroutine
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.req.SleepArticleListReq
import com.bp.tracker.network.entity.resp.SleepArticles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The sleep FAQ articles of a category: the unread ones (with ad slots), and marking one read.
class FaqDetailViewModel : ViewModel() {
    val infoListData = MutableLiveData<ArrayList<InfoDetailBean>>()

    fun loadList(category: Int) = viewModelScope.launch(Dispatchers.Main) { FaqListLoader(category, ArrayList(), this@FaqDetailViewModel).load() }

    // A sleep article loaded again by its id (the detail page's refresh), from the list of its category (the page
    // sets it); null when it is gone
    val articleData = MutableLiveData<SleepArticles?>()
    var category = 1

    fun load(articleId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val resp = RepositoryHelper.request { sleepArticleList(SleepArticleListReq(category)) }
        articleData.postValue(resp.data?.list?.firstOrNull { it.id == articleId })
    }

    fun setRead(article: SleepArticles) = viewModelScope.launch(Dispatchers.IO) { FaqSetReadCoroutine(article).run() }
}
