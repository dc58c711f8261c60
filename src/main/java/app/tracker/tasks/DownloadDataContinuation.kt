/*
 * Downloads one page of synced health records from the server, starting after the stored sequence
 * number. It writes the page's blood pressure, blood glucose and heart rate records into the local
 * database, then either asks the view model for the next page or reports the result.
 * AdFlags.lastSequence links the pages: each successful page moves it to the response's
 * maxSequence, so the next request resumes where this one stopped.
 */
package app.tracker.tasks

import api.RepositoryHelper
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.network.entity.req.SyncDataReq
import com.bp.tracker.network.entity.resp.SyncDataBloodGlucoseItem
import com.bp.tracker.network.entity.resp.SyncDataHeartRateItem
import com.bp.tracker.network.entity.resp.SyncDataPressureItem
import com.bp.tracker.service.LiveServiceNormal
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import com.frame.mvvm.base.Ktx
import config.AdFlags

/**
 * 继续下载数据
 */
class DownloadDataContinuation(private val viewModel: SettingsViewModel, private val onResult: (Boolean) -> Unit) {

    suspend fun execute() {
        val result = RepositoryHelper.requestResponse {
            return@requestResponse it.syncData(SyncDataReq(AdFlags.lastSequence))
        }

        val resp = result.data
        val error: Exception? = result.error
        // A request error, a missing body or a non-ok code ends the chain with false and leaves
        // lastSequence unchanged, so a later download asks for the same page again.
        if (error != null || resp == null || resp.data == null || !resp.isCodeOk()) {
            onResult(false)
            return
        }

        val syncData = resp.data!!.syncData
        //同步下载血压数据
        val pressureItems: List<SyncDataPressureItem> = syncData.bpList
        // Each server item is copied field by field, and every row downloaded here gets 0 for the
        // trailing argument.
        val pressureEntities = pressureItems.map {
            BloodPressureEntity(
                it.cid,
                it.sid,
                it.contract,
                it.diastole,
                it.pulse,
                it.dataTime,
                it.remark,
                it.delStatus,
                0
            )
        }
        // The list is spread as varargs; an empty list passes no rows.
        SQLDatabase.instance.bloodPressureDao.insertOrUpdate(*pressureEntities.toTypedArray())

        //同步下载血糖数据
        val glucoseItems: List<SyncDataBloodGlucoseItem> = syncData.bsList
        val glucoseEntities = glucoseItems.map {
            BloodGlucoseEntity(
                it.cid,
                it.sid,
                it.bloodSugar,
                it.status,
                it.dataTime,
                it.remark,
                it.delStatus,
                0
            )
        }
        SQLDatabase.instance.bloodGlucoseDao.insertOrUpdate(*glucoseEntities.toTypedArray())

        //同步下载心率数据
        val heartRateItems: List<SyncDataHeartRateItem> = syncData.hrList
        val heartRateEntities = heartRateItems.map {
            // hrv is converted to Double to match the entity's last parameter.
            HeartRateEntity(
                it.cid,
                it.sid,
                it.hartRate,
                it.status,
                it.dataTime,
                it.remark,
                it.delStatus,
                0,
                it.hrv.toDouble()
            )
        }
        SQLDatabase.instance.heartRateDao.insertOrUpdate(*heartRateEntities.toTypedArray())

        LiveServiceNormal.start(Ktx.app, null)

        // The sequence advances only after all three inserts have returned, so a page whose insert
        // throws is not skipped.
        AdFlags.lastSequence = resp.data!!.maxSequence

        //还有更多数据时继续下载
        if (resp.data!!.more == 1) {
            // Only more == 1 continues. The same callback is passed on, so the caller gets a
            // single final result, from the last page or from the first failure.
            viewModel.downloadData(onResult)
        } else {
            onResult(true)
        }
    }
}
