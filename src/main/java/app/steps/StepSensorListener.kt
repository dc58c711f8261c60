/*
 * Turns cumulative step-counter readings into increments added to a shared StepState. Each event
 * is logged, then one of two paths runs based on persistEnabled: one compares event timestamps
 * with AdFlags.startTime and stores the raw reading in AdFlags.lastSteps and MMKV, the other
 * subtracts a base captured on the first event and adds the change since the previous reading.
 * Both call state.update() after changing totalSteps.
 */
package app.steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.tencent.mmkv.MMKV
import config.AdFlags
import logging.Logger
import prefs.PrefsHelper
import strings.StringDecoder

class StepSensorListener(
    val state: StepState
) : SensorEventListener {
    /**
     * Fixed at false, so onSensorChanged takes the base-offset branch.
     */
    val persistEnabled: Boolean = false

    override fun onSensorChanged(event: SensorEvent) {
        Logger.log(StringDecoder.decode("", "") + event.timestamp, state.tag)
        Logger.log(StringDecoder.decode("", "") + event.values[0], state.tag)
        var reading = event.values[0].toInt()
        if (persistEnabled) {
            if (AdFlags.startTime > event.timestamp) {
                Logger.log(StringDecoder.decode("", ""), state.tag)
                return
            }
            // On the first event after startTime is set, the steps counted since the stored
            // lastSteps are added once.
            if (AdFlags.startTime != 0L && !state.initialized) {
                state.initialized = true
                Logger.log(StringDecoder.decode("", ""), state.tag)
                state.totalSteps += reading - AdFlags.lastSteps
                AdFlags.recordTimestamp(event.timestamp)
                state.update()
            }
            AdFlags.lastSteps = reading
            val key = StringDecoder.decode("", "")
            try {
                val mmkv = MMKV.defaultMMKV()
                mmkv.encode(key, reading)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        } else {
            if (!state.initialized) {
                state.initialized = true
                val hasBase = PrefsHelper.getBoolean(StringDecoder.decode("", ""), false, true)
                // With the flag already set, the current reading becomes the base, so counting
                // starts from this event.
                if (hasBase) {
                    state.baseSteps = reading
                } else {
                    reading = if (reading < 0) 0 else reading
                    // Example: a first reading of 5400 gives base 4400, so normalized steps start
                    // at 1000; a reading of 600 gives base 0.
                    state.baseSteps = if (reading > 1000) reading - 1000 else 0
                    PrefsHelper.putBoolean(StringDecoder.decode("", ""), true, true)
                }
            }
            val normalizedSteps = reading - state.baseSteps
            // Only the difference from the previous normalized value is added; normalized 1000
            // then 1025 adds 25.
            val stepsSinceLastReading = normalizedSteps - state.lastReading
            state.totalSteps += stepsSinceLastReading
            state.lastReading = normalizedSteps
            state.update()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }
}
