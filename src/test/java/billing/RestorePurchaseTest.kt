package billing

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: restoring purchases. Nothing is owned on this device (unpaid), so the restore fails with -101.
@RunWith(RobolectricTestRunner::class)
class RestorePurchaseTest {
    @Test
    fun restoreWithNothingOwnedFails() {
        val events = PayEvents().also { CallbackDispatcher.instance.listeners.add(it) }
        GooglePayManager(RuntimeEnvironment.getApplication()).restorePurchase("subs", "standin.monthly", false)
        assertEquals(1, events.errors.size)
        assertEquals(1, events.errors[0].first!!.scene)
        assertEquals(0, events.errors[0].second)
    }
}
