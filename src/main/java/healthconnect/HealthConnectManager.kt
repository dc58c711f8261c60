/*
 * Copies heart rate samples from the device's Health Connect store into the local heart rate table
 * and tracks whether Health Connect can be used. Availability is held in observable state that
 * every operation checks first, so the client is reached only once that state reads AVAILABLE.
 * Syncing runs in a launched coroutine. It reads records from the newest stored sample time up to
 * now and writes all their samples to the database in one call.
 */
package healthconnect

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.MutableLiveData
import coroutine.DispatcherProvider
import com.bp.tracker.PressureApp
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity
import app.repository.HeartRateFunTypeSource.HeartRateSource
import java.time.Instant
import kotlinx.coroutines.launch
import util.IdGenerator

object HealthConnectManager {
    /**
     * Created on first access; within this object it is only reached after sdkStatus reads
     * AVAILABLE.
     */
    val client by lazy {
        HealthConnectClient.getOrCreate(PressureApp.context)
    }

    /**
     * The init block below writes this field, so it must stay after this declaration; init does
     * not read permissions, which is set later.
     */
    val sdkStatus = MutableLiveData(SdkStatus.UNAVAILABLE)

    init {
        updateSdkStatus()
    }


    val permissions = setOf(
        HealthPermission.getReadPermission(HeartRateRecord::class)
    )



    fun updateSdkStatus() {
        // Setting value on MutableLiveData must happen on the main thread, so both this method and
        // the first use of the object need that thread.
        sdkStatus.value =
            when (HealthConnectClient.getSdkStatus(PressureApp.context)) {
                HealthConnectClient.SDK_AVAILABLE -> SdkStatus.AVAILABLE
                else -> when {
                    // Any status other than available becomes UPDATE_REQUIRED on API 27 and above;
                    // on API 26 it stays UNAVAILABLE.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> SdkStatus.UPDATE_REQUIRED
                    else -> SdkStatus.UNAVAILABLE
                }

            }
    }

    /**
     * Returns whether the given permission is granted. Always false when Health Connect
     * is not available.
     */
    suspend fun hasPermission(permission: String): Boolean {
        if (sdkStatus.value != SdkStatus.AVAILABLE) return false
        return client.permissionController.getGrantedPermissions().contains(permission)
    }

    // True as soon as any of [permissions] is granted.
    suspend fun hasPermission():Boolean {
        if (sdkStatus.value != SdkStatus.AVAILABLE) return false
        // Granted permissions are fetched again for each element, and the loop stops at the first
        // one found.
        permissions.forEach {
            if (client.permissionController.getGrantedPermissions().contains(it)) {
                return true
            }
        }
        return false
    }

    // Imports heart rate samples recorded after the newest stored one.
    @RequiresApi(Build.VERSION_CODES.O)
    fun syncData() {
        if (sdkStatus.value != SdkStatus.AVAILABLE) return
        DispatcherProvider.launch {
            permissions.forEach {
                if (!hasPermission(it)) {
                    return@forEach
                }

                when (it) {
                    HealthPermission.getReadPermission(HeartRateRecord::class) -> {
                        val newestTime = SQLDatabase.instance.getHeartRateDao().queryNewestTime()
                        // If the newest stored time is not before now (for example both are 1000),
                        // there is nothing to read; return@launch ends the whole coroutine, not
                        // just this permission.
                        if (IdGenerator.currentTimeMillis() <= newestTime) {
                            return@launch
                        }
                        // The start is the newest stored time itself, so a sample at exactly that
                        // instant may be read again; its entity gets the same cid.
                        val startTime = Instant.ofEpochMilli(newestTime)
                        val endTime = Instant.ofEpochMilli(IdGenerator.currentTimeMillis())

                        val response =
                            client.readRecords(
                                ReadRecordsRequest(
                                    HeartRateRecord::class,
                                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
                                )
                            )


                        // Each sample becomes one entity, with cid and addTimeStamp both set to
                        // its epoch millis and bpm cut to an Int. Two samples in the same
                        // millisecond therefore share a cid.
                        val d = mutableListOf<HeartRateEntity>()
                        response.records.forEach { record ->
                            record.samples.forEach {
                                d.add(
                                    HeartRateEntity(
                                        cid = it.time.toEpochMilli(),
                                        bmpValue = it.beatsPerMinute.toInt(),
                                        bmpStatus = HeartRateSource.General.id,
                                        addTimeStamp = it.time.toEpochMilli()
                                    )
                                )
                            }
                        }
                        // All entities are written in a single call; if there are no records, an
                        // empty array is passed.
                        SQLDatabase.instance.getHeartRateDao().insertOrUpdate(*d.toTypedArray())
                    }
                }
            }
        }
    }
}
