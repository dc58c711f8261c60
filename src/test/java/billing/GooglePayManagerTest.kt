/*
 * Runs GooglePayManager against the catalogue held on BillingClient and records what it fans out,
 * through a PayEvents listener added to CallbackDispatcher.instance. The catalogue is shared and
 * emptied after each test. PayEvents is also used by RestorePurchaseTest in this package.
 */
package billing

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tracker.paysdk.core.model.GoogleAckModel
import com.tracker.paysdk.core.model.PayCenterData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.PayCallback
import pay.PayContext
import pay.PayRequest

// Recorder of what the dispatcher fans out
class PayEvents : PayCallback {
    /**
     * Each error keeps its request and response code; the timeout and message are dropped.
     */
    val errors = ArrayList<Pair<PayRequest?, Int>>()
    val acks = ArrayList<Pair<Boolean, PayCenterData?>>()
    val purchases = ArrayList<Purchase>()
    /**
     * Keeps the ok flag and pay-center data; the ack model is not recorded.
     */
    override fun onAckResult(request: PayRequest?, ok: Boolean, data: PayCenterData?, model: GoogleAckModel) { acks += ok to data }
    override fun onError(request: PayRequest?, timeout: Int, responseCode: Int, msg: String?) { errors += request to responseCode }
    override fun onPurchase(request: PayRequest?, purchase: Purchase) { purchases += purchase }
}

// Job: buying. The connection comes up, the product's store details are queried and cached, the purchase flow is
// launched with them; the store here never completes it (the user stays unpaid), which every listener hears.
@RunWith(RobolectricTestRunner::class)
class GooglePayManagerTest {
    /**
     * Registered when the test instance is built, before any manager call, so nothing dispatched
     * during the test is missed.
     */
    private val events = PayEvents().also { CallbackDispatcher.instance.listeners.add(it) }

    /**
     * Empties the shared catalogue so products added here do not reach later tests.
     */
    @After
    fun clear() = BillingClient.catalogue.clear()

    @Test
    fun purchaseFlowLaunchedButNotCompleted() {
        BillingClient.catalogue.add(ProductDetails("standin.monthly", "subs", "$4.99", "USD"))
        val manager = GooglePayManager(RuntimeEnvironment.getApplication())
        var queried = false
        // The next line shows the callback has already run and the connection is up by the time
        // this call returns.
        manager.queryProductDetails("subs", "standin.monthly") { queried = true }
        assertTrue(queried && manager.stateManager.connected)
        assertEquals("standin.monthly", manager.getProductDetails("subs", "standin.monthly").productId)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // pay runs from a real activity. Idling the main looper afterwards lets results posted to
        // it reach the listeners before the checks.
        manager.pay(PayContext(activity, manager.buildPayRequest("subs", "standin.monthly", 0), "acc1", null, null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("standin.monthly", manager.sku)
        // Exactly one error, USER_CANCELED, and no purchase or acknowledgement: the flow was
        // launched for the cached product but never completed.
        assertEquals(listOf(BillingClient.USER_CANCELED), events.errors.map { it.second })
        assertTrue(events.purchases.isEmpty() && events.acks.isEmpty())
    }
}
