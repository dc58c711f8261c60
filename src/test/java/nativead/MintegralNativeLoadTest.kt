package nativead

import androidx.work.impl.constraints.trackers.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job J24, Mintegral native load: the unit's handler is made and loads; Mintegral's network can't be reached here,
// so the load fails and the unit keeps why.
@RunWith(RobolectricTestRunner::class)
class MintegralNativeLoadTest {

    @Test
    fun nativeLoadRunsThroughTheUnitsHandler() {
        val unit = NativeAdapter("native_unit")
        a_2(unit, RuntimeEnvironment.getApplication(), 10).run()
        val handler = unit.nativeAd!!.handler
        assertEquals("native_unit", handler.properties["unit_id"])
        assertNotNull(handler.trackingListener)
        assertEquals("network unreachable", unit.loadError)
    }
}
