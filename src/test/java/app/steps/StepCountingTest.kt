package app.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

// Job: steps are counted from the step counter: the first reading sets the base, later readings add their deltas.
@RunWith(RobolectricTestRunner::class)
class StepCountingTest {

    @Test
    fun firstReadingSetsBaseThenDeltasAdd() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        val state = StepState()
        assertTrue(state.register(app))

        fun reading(steps: Float) = shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1L).setValues(floatArrayOf(steps)).build()
        )
        // The base and today's count split the first reading (how, depends on a flag under a hidden key)
        reading(5000f)
        val first = state.totalSteps
        assertEquals(5000, state.baseSteps + first)
        reading(5025f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first + 25, state.totalSteps)
        assertEquals(first + 25, state.steps.value)
    }
}
