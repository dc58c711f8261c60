/*
 * Logs a purchase start and builds the per-product ack key, for example "ack_subs_p1".
 */
package record

import logging.Logger

object PurchaseRecord {
    @JvmStatic
    fun onPurchaseStart(type: String?, productId: String?, scene: Int) = Logger.d("purchase $type $productId $scene")

    @JvmStatic
    fun buildKey(type: String?, productId: String?): String = "ack_${type}_$productId"
}
