/*
 * Saves a heart rate measurement and announces it. The entity is built either with a fresh id or
 * with the id of the record being edited. It is written through the heart rate DAO, and a heart
 * rate tracking mark is then stored in the clock table. An update event is posted on the
 * application-wide event bus. Finally the saved entity, or null if nothing was written, is set on
 * the details model on the main thread.
 */
package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.ClockEntity
import com.bp.tracker.db.entity.ClockType
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import dc.HeartRateUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.IdGenerator
import app.repository.HeartRateFunTypeSource.HeartRateSource

suspend fun saveHeartRateRecord(
    recordId: Long,
    valueBpm: Int,
    hrSource: HeartRateSource,
    hrv: Double,
    model: HeartRateRecordDetailsModel,
) {
    // -1 means a new record that still needs an id
    val entity = if (recordId == -1L) {
        HeartRateEntity(
            cid = IdGenerator.generateId(),
            bmpValue = valueBpm,
            bmpStatus = hrSource.id,
            addTimeStamp = System.currentTimeMillis(),
            hrv = hrv,
        )
    } else {
        // Editing keeps the existing id but resets the timestamp to now and sets syncStatus to 2,
        // which a new record does not get.
        HeartRateEntity(
            cid = recordId,
            bmpValue = valueBpm,
            bmpStatus = hrSource.id,
            addTimeStamp = System.currentTimeMillis(),
            syncStatus = 2,
            hrv = hrv,
        )
    }

    val heartRateDao = SQLDatabase.getInstance().heartRateDao
    // The returned collection decides the outcome: if it is empty, savedRecord is set to null
    // instead of the entity.
    val inserted = heartRateDao.insertOrUpdate(entity)

    val clockEntity = ClockEntity(
        clockType = ClockType.HEART_RATE_TRACK,
        clockTime = System.currentTimeMillis()
    )
    val clockDao = SQLDatabase.getInstance().clockDao
    // The clock mark is written whether or not the heart rate write returned anything.
    clockDao.insertOrUpdateRemindMark(clockEntity)

    val evt = HeartRateUpdatedEvent()
    val bus = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
    // The event is keyed by its class name, so subscribers must listen on that same key.
    val key = HeartRateUpdatedEvent::class.java.name
    bus.postEvent(key, evt)

    // Only the model update switches to Main; the database writes and the event post run on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        model.savedRecord.value = entity.takeIf { inserted.isNotEmpty() }
    }
}

// The save as a coroutine block, the form its caller launches
class HeartRateSaveContinuation(
    private val recordId: Long,
    private val valueBpm: Int,
    private val hrSource: HeartRateSource,
    private val hrv: Double,
    private val model: HeartRateRecordDetailsModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call only passes the stored fields through.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveHeartRateRecord(recordId, valueBpm, hrSource, hrv, model)
}
