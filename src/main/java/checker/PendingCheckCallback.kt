package checker

import billing.GooglePayManager
import com.android.billingclient.api.ProductDetails
import payflow.PurchaseCheckCallback
import java.util.function.Consumer

// The product checked for a pending purchase: its store details, once cached, go to the result callback
class PendingCheckCallback(private val manager: GooglePayManager, private val result: Consumer<ProductDetails>,
                           private val productType: String?) : PurchaseCheckCallback {
    override fun onChecked(productId: String?) {
        manager.getProductDetails(productType, productId)?.let { result.accept(it) }
    }
}
