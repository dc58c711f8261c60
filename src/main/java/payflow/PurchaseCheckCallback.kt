/*
 * A single-method callback handed the checked product's id, possibly null.
 */
package payflow

fun interface PurchaseCheckCallback {
    fun onChecked(productId: String?)
}
