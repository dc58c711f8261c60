package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracker.tasks.BreatheSoundCoroutine
import com.bp.tracker.network.entity.resp.MusicData
import kotlinx.coroutines.launch

// The breathing exercise: the sounds it can play, fetched from the server
class BreatheViewModel : ViewModel() {
    val sounds = MutableLiveData<List<MusicData>>()

    init {
        viewModelScope.launch { BreatheSoundCoroutine(this@BreatheViewModel).run() }
    }

    fun handleSound(list: List<MusicData>) {
        sounds.value = list
    }
}
