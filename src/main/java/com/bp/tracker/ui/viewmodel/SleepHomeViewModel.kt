/*
 * Exposes a nullable article through articleData, so observers must handle null, and starts its
 * load with loadArticle.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracker.tasks.getArticle
import com.bp.tracker.network.entity.resp.SleepArticles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The sleep home: the next sleep article to read.
class SleepHomeViewModel : ViewModel() {
    val articleData = MutableLiveData<SleepArticles?>()

    /**
     * Runs in viewModelScope on the IO dispatcher, so the load is cancelled when the view model is
     * cleared.
     */
    fun loadArticle() = viewModelScope.launch(Dispatchers.IO) { getArticle() }
}
