package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RepositoryHelper
import app.repository.ScienceLoadCallback
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.model.ScienceBean
import com.bp.tracker.network.entity.req.DreamReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The science (health knowledge) lists: the first page for the news tab's header, and recommended articles.
class ScienceViewModel : ViewModel() {
    val recommendLiveData = MutableLiveData<ArrayList<InfoDetailBean>>()
    val scienceBeansLiveData = MutableLiveData<ArrayList<ScienceBean>>()
    val errorCode = MutableLiveData<Int>()
    val detailLiveData = MutableLiveData<ArticlesEntity>()
    val scienceList: LiveData<ArrayList<ScienceBean>> get() = scienceBeansLiveData

    // The first page, up to size articles (all when size is negative); errorCode -1 when it could not be had
    fun loadData(isRefresh: Boolean, type: DataType, size: Int) {
        ScienceLoadCallback({ list ->
            viewModelScope.launch(Dispatchers.Main) {
                ScienceLogCoroutine(ArrayList(list.orEmpty().let { if (size < 0) it else it.take(size) }), this@ScienceViewModel).run(if (list == null) null else this)
            }
        }, 1, type, isRefresh).invoke(true)
    }

    // An article's text from the backend; the article comes back through detailLiveData (without text when it
    // could not be had)
    fun loadDetail(article: ArticlesEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            article.content = RepositoryHelper.request { scienceDetail(DreamReq(article.id)) }.data?.content
            detailLiveData.postValue(article)
        }
    }

    enum class ArticleKind { TEXT, VIDEO, AUDIO }
}
