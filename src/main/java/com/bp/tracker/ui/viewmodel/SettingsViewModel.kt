package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.RepositoryHelper
import app.tracker.tasks.DownloadDataContinuation
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.model.CheckVersionInfo
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import socialsdk.SignInClient

// The Me tab's account and data: sign-in, sign-out, delete account, records synced with the backend, version check
class SettingsViewModel : BaseViewModel() {
    // (signed in, another account than before)
    val loginResult = MutableLiveData<Pair<Boolean, Boolean>>()
    val logoutResult = MutableLiveData<Boolean>()
    val accountDeleted = MutableLiveData<Boolean>()
    val versionData = MutableLiveData<CheckVersionInfo>()

    val repository = Repository()

    class Repository {
        suspend fun getVersion(): CheckVersionInfo? = RepositoryHelper.request { getVersion() }.data
    }

    fun requestLogout() = SignInClient.signOut()

    suspend fun clearLocalData() = SQLDatabase.getInstance().clearAllTables()

    // Uploads the unsynced records, a batch at a time
    fun uploadData(onResult: (Boolean) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        app.tracker.tasks.uploadData(this@SettingsViewModel, onResult)
    }

    fun onUploadFinished(onResult: (Boolean) -> Unit) = onResult(true)

    // Downloads the backend's records, a page at a time
    fun downloadData(backData: (Boolean) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        DownloadDataContinuation(this@SettingsViewModel, backData).execute()
    }
}
