/*
 * load reads every stored conversation on the IO dispatcher and posts the list to conversations,
 * where observers receive it on the main thread; each call queries again and replaces the last
 * list.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The past AI doctor chats
class AiDoctorHistoryViewModel : ViewModel() {
    val conversations = MutableLiveData<List<AIDoctorConversationEntity>>()

    fun load() = viewModelScope.launch(Dispatchers.IO) {
        conversations.postValue(SQLDatabase.instance.aiDoctorConversationDao.queryAllConversation())
    }
}
