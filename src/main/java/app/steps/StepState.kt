package app.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

// Today's step count from the step counter sensor: the sensor's reading at the first event is the base, and the
// steps grow by the readings' deltas from there
class StepState(val tag: String = "StepState") {
    var initialized = false
    var baseSteps = 0
    var lastReading = 0
    var totalSteps = 0
    val steps = MutableLiveData(0)

    fun update() = steps.postValue(totalSteps)

    companion object {
        // Today's steps, counted while the app runs
        val today = StepState()
    }

    // Listens to the step counter; false when the device has none
    fun register(context: Context): Boolean {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return false
        return manager.registerListener(StepSensorListener(this), sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
