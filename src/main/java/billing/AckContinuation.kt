/*
 * A Bolts continuation that runs on the pay center's answer for a purchase. A non-null result
 * stores 1 under the product's purchase key in AckStore. Whatever the result, the manager then
 * receives the outcome with the product id and purchase token.
 */
package billing

import bolts.Continuation
import bolts.Task
import com.android.billingclient.api.Purchase
import com.tracker.paysdk.core.model.AckModel
import com.tracker.paysdk.core.model.GoogleAckModel
import com.tracker.paysdk.core.model.PayCenterData
import record.PurchaseRecord
import store.AckStore

// The pay center's answer to a purchase: a confirmed one is marked locally (1) and told to the listeners
class AckContinuation(private val manager: GooglePayManager, private val model: AckModel, private val purchase: Purchase,
                      private val productType: String, private val ackStatus: Int) : Continuation<PayCenterData?, Unit> {
    override fun then(task: Task<PayCenterData?>) {
        val data = task.result
        val ok = data != null
        if (ok) {
            // ensureInit runs before prefs is read, so the store exists before the write.
            AckStore.ensureInit()
            AckStore.prefs.edit().putInt(PurchaseRecord.buildKey(productType, model.productId), 1).apply()
        }
        // A new pay request for the product carries the outcome, the pay center's data and a
        // GoogleAckModel to onAckResult.
        val request = manager.buildPayRequest(productType, model.productId, 0)
        manager.onAckResult(request, ok, data, GoogleAckModel(model.productId, purchase.purchaseToken))
    }
}
