package com.bp.tracker.ui.viewmodel

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DreamRepository
import app.tracker.tasks.DreamLoadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// A dream's page: its head (title, image) and its text line by line as laid out in view.
class DreamModel : ViewModel() {
    val dreamItems = MutableLiveData<List<DreamRepository.DreamItem>>()

    fun load(dreamId: Long, view: TextView) = viewModelScope.launch(Dispatchers.IO) { DreamLoadCoroutine(dreamId, this@DreamModel, view).run() }
}
