package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.tracker.model.NewsBean

// The health tab: its news feed (with ad slots).
class HealthViewModel : ViewModel() {
    val newsLiveData = MutableLiveData<ArrayList<NewsBean>>()
}
