package billing

import com.android.billingclient.api.Purchase
import pay.PayRequest
import payflow.PurchaseCheckCallback

// Restore check: the requested product must be among the purchases owned on the device
class PurchaseCallback(private val manager: GooglePayManager, private val request: PayRequest, private val extra: Any?,
                       private val callback: PurchaseCheckCallback) {
    fun handlePurchases(purchases: List<Purchase>) = onResult(purchases.map { it.products[0] })

    fun onResult(productIds: List<String>) {
        if (request.productId in productIds) {
            callback.onChecked(request.productId)
        } else {
            manager.onError(request, -101, 0, "恢复购买失败")
        }
    }
}
