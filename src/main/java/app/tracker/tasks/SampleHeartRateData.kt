/*
 * Builds a fixed list of seven sample heart-rate entities, one per day going back from now. The
 * third constructor arguments are 60, 92, 85, 90, 109, 79 and 60, and each entry has a different
 * source id.
 */
package app.tracker.tasks

import app.repository.HeartRateFunTypeSource
import com.bp.tracker.db.entity.HeartRateEntity

object SampleHeartRateData {
    @JvmStatic
    fun create(): ArrayList<HeartRateEntity> {
        // The 1000L literal makes the product Long, 86,400,000, so the multiples below up to 6
        // days stay Long.
        val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L
        val dataList: ArrayList<HeartRateEntity> = ArrayList()
        // System.currentTimeMillis() is read separately for each entry, so the offsets are whole
        // days plus the few milliseconds between calls.
        dataList.add(
            HeartRateEntity(
                1L,
                0, 60, HeartRateFunTypeSource.HeartRateSource.General.id, System.currentTimeMillis(), "", 0, 0, 0.0
            )
        )
        dataList.add(
            HeartRateEntity(
                2L,
                0, 92, HeartRateFunTypeSource.HeartRateSource.BeforeSleep.id, System.currentTimeMillis() - ONE_DAY_MILLIS, "", 0, 0,
                0.0
            )
        )
        dataList.add(
            HeartRateEntity(
                3L,
                0, 85, HeartRateFunTypeSource.HeartRateSource.Other.id, System.currentTimeMillis() - 2 * ONE_DAY_MILLIS, "", 0,
                0, 0.0
            )
        )
        // The first argument cycles 1, 2, 3 and the last entry repeats 3, so that value is not
        // unique within the list.
        dataList.add(
            HeartRateEntity(
                1L,
                0, 90, HeartRateFunTypeSource.HeartRateSource.AfterWakeUp.id, System.currentTimeMillis() - 3 * ONE_DAY_MILLIS, "", 0,
                0, 0.0
            )
        )
        dataList.add(
            HeartRateEntity(
                2L,
                0, 109, HeartRateFunTypeSource.HeartRateSource.AfterExercise.id, System.currentTimeMillis() - 4 * ONE_DAY_MILLIS, "", 0,
                0, 0.0
            )
        )
        dataList.add(
            HeartRateEntity(
                3L,
                0, 79, HeartRateFunTypeSource.HeartRateSource.Resting.id, System.currentTimeMillis() - 5 * ONE_DAY_MILLIS, "", 0,
                0, 0.0
            )
        )
        dataList.add(
            HeartRateEntity(
                3L,
                0, 60, HeartRateFunTypeSource.HeartRateSource.Walking.id, System.currentTimeMillis() - 6 * ONE_DAY_MILLIS, "", 0,
                0, 0.0
            )
        )

        // A new ArrayList is built on every call, so callers may change it without affecting later
        // calls.
        return dataList
    }
}
