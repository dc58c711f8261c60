/*
 * Covers the VIP status request with and without an owned purchase. In the second test,
 * constructing GooglePayManager alone leads to the owned subscription being reported and
 * acknowledged through CallbackDispatcher's listeners. The status request then marks the user paid
 * in UserPowerManager.
 */
package pay

import android.os.Looper
import api.RepositoryHelper
import backend.BackendServer
import billing.CallbackDispatcher
import billing.GooglePayManager
import billing.PayEvents
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usercenter.init.UserPowerManager

// Jobs: sending an owned purchase to the pay center, then polling the VIP status. Only this test makes the billing
// stand-in paid (a subscription owned); without it the VIP status stays unpaid.
@RunWith(RobolectricTestRunner::class)
class PayCenterTest {
    /**
     * The owned purchase is cleared after every test, so only ownedPurchaseAckedThenVip sees a
     * paid user.
     */
    @After
    fun clear() {
        BillingClient.owned.clear()
        BackendServer.stop()
    }

    @Test
    fun vipStatusUnpaid() = runBlocking {
        RepositoryHelper.baseUrl = BackendServer.start()
        // Starting at -1 means a 0 afterward proves the callback ran and reported unpaid.
        var isVip = -1
        VipStatusRequest.doVipStatusRequest(this, 0, { isVip = it!!.isVip }, false, false)
        assertEquals(0, isVip)
    }

    @Test
    fun ownedPurchaseAckedThenVip() {
        RepositoryHelper.baseUrl = BackendServer.start()
        BillingClient.owned.add(Purchase("subs", "standin.monthly", "token-1", "acc1", false))
        val events = PayEvents().also { CallbackDispatcher.instance.listeners.add(it) }

        // Nothing else is called on the manager: creating it is what starts the purchase query.
        GooglePayManager(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper lets callbacks posted from the billing work run. The loop gives
        // up after 10 seconds.
        while (events.acks.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, events.purchases.size)
        // The first value of the single ack pair is true for the acknowledged purchase.
        assertTrue(events.acks.single().first)

        // The ack alone does not make the user paid: that only follows the status request below.
        assertFalse(UserPowerManager.isPaid())
        runBlocking { VipStatusRequest.doVipStatusRequest(this, 0, null, false, true) }
        assertTrue(UserPowerManager.isPaid())
        assertEquals("standin.monthly", UserPowerManager.getUserPower()!!.itemId)
    }
}
