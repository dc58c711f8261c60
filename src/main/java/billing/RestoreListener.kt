/*
 * Receives the purchases the store reports for a product type. On success, each purchase is handed
 * to the manager to be handled again. A failed query, or a successful one with no purchases, is
 * reported as a restore error.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

// Owned purchases of a type, sent again to the pay center; none owned fails the restore
class RestoreListener(private val manager: GooglePayManager, private val type: String?, private val skuId: String?,
                      private val productType: String, private val shouldReleaseClient: Boolean) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Any response code other than 0 fails the restore, and the store's own code is passed
        // beside the -101 error so the caller can tell the cases apart.
        if (billingResult.responseCode != 0 || purchases.isEmpty()) {
            manager.onError(manager.buildPayRequest(type, skuId, 1), -101, billingResult.responseCode, "恢复购买失败")
            return
        }
        // Each owned purchase goes through handlePurchase with both flags true.
        for (purchase in purchases) manager.handlePurchase(purchase, productType, true, true)
    }
}
