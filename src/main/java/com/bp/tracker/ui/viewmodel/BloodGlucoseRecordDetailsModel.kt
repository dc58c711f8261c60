/*
 * Gives the glucose record details screen LiveData holders for the record, a pending signal and an
 * id. It also offers two reads: an Int setting from MMKV and a record from the Room-style DAO.
 */
package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import strings.StringDecoder
import app.repository.BloodSugarFunTypeSource

class BloodGlucoseRecordDetailsModel: BaseViewModel() {

    var recordLiveData = MutableLiveData<BloodGlucoseEntity>()

    var pendingLiveData = MutableLiveData<Any>()

    var idLiveData = MutableLiveData<Long>()

    /**
     * The key is a decoded prefix plus kind.code. A missing key yields the default 0, and any
     * exception from MMKV is printed and also yields 0.
     */
    fun loadStoredValue(kind: BloodSugarFunTypeSource.Kind): Int = (StringDecoder.decode("", "") + kind.code).let {
        try {
            MMKV.defaultMMKV().decodeInt(it, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Being suspend, the DAO query runs in the caller's coroutine. The method returns the first
     * matching entity, or null when the query finds none.
     */
    suspend fun queryByCidEffective(cid: Long): BloodGlucoseEntity? {
        val entities = SQLDatabase.getInstance().getBloodGlucoseDao()
            .queryByCidEffective(cid)

        return if (entities.isNotEmpty()) {
            entities.first()
        } else {
            null
        }
    }
}
