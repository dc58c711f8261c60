/*
 * Uploads unsynced records in rounds of at most 30, filled by blood pressure first, then blood
 * glucose, then heart rate. syncStatus is set to 0 on the fetched objects in memory. Those rows
 * are written back only after a successful response, and then the function relaunches itself on IO
 * for the next round. A failed request reports false and stops the chain. When all three queries
 * come back empty, onUploadFinished receives the callback.
 */
package app.tracker.tasks

import androidx.lifecycle.viewModelScope
import api.RepositoryHelper
import strings.StringDecoder
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.network.entity.resp.SyncDataBloodGlucoseItem
import com.bp.tracker.network.entity.resp.SyncDataHeartRateItem
import com.bp.tracker.network.entity.resp.SyncDataPressureItem
import com.bp.tracker.network.entity.resp.UploadDataReq
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun uploadData(viewModel: SettingsViewModel, onResult: (Boolean) -> Unit) {
    val bloodPressureDao = SQLDatabase.getInstance().getBloodPressureDao()
    val unSynData = bloodPressureDao.queryUnSynData(30)

    val pressureItems = ArrayList<SyncDataPressureItem>(unSynData.size)
    for (item in unSynData) {
        item.syncStatus = 0
        pressureItems.add(
            SyncDataPressureItem(
                item.sid, item.cid, item.diastole, item.contract,
                item.pulse, 0, item.delStatus, item.addTimeStamp,
                item.remarks
            )
        )
    }

    // With 22 pressure rows, 8 slots remain for glucose. If 8 glucose rows fill them, remaining
    // drops to 0 and heart rate is skipped this round.
    var remaining = 30 - pressureItems.size
    val glucoseData = if (remaining > 0) {
        val dao = SQLDatabase.getInstance().getBloodGlucoseDao()
        dao.queryUnSynData(remaining)
    } else emptyList()

    val glucoseItems = ArrayList<SyncDataBloodGlucoseItem>(glucoseData.size)
    for (item in glucoseData) {
        item.syncStatus = 0
        glucoseItems.add(
            SyncDataBloodGlucoseItem(
                item.sid, item.cid, item.bloodGlucoseValue,
                item.bloodGlucoseStatus, item.delStatus,
                item.addTimeStamp, item.remarks
            )
        )
    }

    remaining -= glucoseItems.size
    val hrData = if (remaining > 0) {
        val dao = SQLDatabase.getInstance().getHeartRateDao()
        dao.queryUnSynData(remaining)
    } else emptyList()

    val hrItems = ArrayList<SyncDataHeartRateItem>(hrData.size)
    for (item in hrData) {
        item.syncStatus = 0
        hrItems.add(
            SyncDataHeartRateItem(
                item.sid, item.cid, item.bmpValue,
                item.bmpStatus, item.delStatus,
                item.addTimeStamp, item.remarks, item.hrv.toFloat()
            )
        )
    }

    // An empty round is the only exit that goes through onUploadFinished rather than calling
    // onResult(false).
    if (pressureItems.isEmpty() && glucoseItems.isEmpty() && hrItems.isEmpty()) {
        viewModel.onUploadFinished(onResult)
        return
    }

    val result = RepositoryHelper.requestResponse { apiService ->
        apiService.uploadData(UploadDataReq(pressureItems, glucoseItems, hrItems))
    }

    val response = result.data
    val error = result.error

    // Values for debug output of the upload response
    val tag1 = StringDecoder.decode("", "")
    val tag2 = StringDecoder.decode("", "")
    val responseTag = response.toString()
    // On failure nothing is written back, so the stored rows keep their previous state.
    if (error != null || response == null || !response.isCodeOk) {
        onResult(false)
        return
    }

    // These writes persist the syncStatus values set in memory before the request.
    if (unSynData.isNotEmpty()) {
        val dao = SQLDatabase.getInstance().getBloodPressureDao()
        dao.insertOrUpdate(*unSynData.toTypedArray())
    }

    if (glucoseData.isNotEmpty()) {
        val dao = SQLDatabase.getInstance().getBloodGlucoseDao()
        dao.insertOrUpdate(*glucoseData.toTypedArray())
    }

    if (hrData.isNotEmpty()) {
        val dao = SQLDatabase.getInstance().getHeartRateDao()
        dao.insertOrUpdate(*hrData.toTypedArray())
    }

    // Upload the next batch of unsynced records
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // Each successful round starts a new coroutine instead of looping. The chain stops at the
        // first empty round or failure, and is cancelled with viewModelScope.
        uploadData(viewModel, onResult)
    }
}
