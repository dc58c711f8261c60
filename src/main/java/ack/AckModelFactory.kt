/*
 * Turns a Play Billing purchase into an AckModel carrying its acknowledgement status, product type
 * and app id.
 */
package ack

import com.android.billingclient.api.Purchase
import com.tracker.paysdk.core.model.AckModel

object AckModelFactory {
    /**
     * Needs at least one product on the purchase, since only the first is used; the account id is
     * null when the purchase has no account identifiers.
     */
    @JvmStatic
    fun create(purchase: Purchase, ackStatus: Int, productType: String, appId: String?) = AckModel(productType,
        purchase.products[0], purchase.purchaseToken, purchase.accountIdentifiers?.obfuscatedAccountId, ackStatus, appId)
}
