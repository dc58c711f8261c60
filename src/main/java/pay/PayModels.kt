package pay

import android.app.Activity
import billing.GooglePayManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bp.tracker.model.UserPower
import com.tracker.paysdk.core.model.GoogleAckModel
import com.tracker.paysdk.core.model.PayCenterData
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

// What a pay flow tells its listeners
interface PayCallback {
    fun onAckResult(request: PayRequest?, ok: Boolean, data: PayCenterData?, model: GoogleAckModel)
    fun onError(request: PayRequest?, timeout: Int, responseCode: Int, msg: String?)
    fun onPurchase(request: PayRequest?, purchase: Purchase)
}

interface PayResultCallback {
    fun onSuccess()
    fun onFailure()
}

// A purchase asked for: product type ("subs"/"inapp"), product, and the scene (1: restore)
class PayRequest(@JvmField val type: String?, @JvmField val productId: String?, @JvmField val scene: Int) {
    class Builder {
        @JvmField var type: String? = null
        @JvmField var productId: String? = null
        @JvmField var scene: Int = 0
        fun build() = PayRequest(type, productId, scene)
    }
}

// A subscription change: the replacement mode and the token of the subscription it replaces
class UpdateConfig(@JvmField val replacementMode: Int, @JvmField val oldPurchaseToken: String)

// A purchase to run from a screen
class PayContext(activity: Activity, @JvmField val request: PayRequest, @JvmField val accountId: String?,
                 @JvmField val profileId: String?, @JvmField val updateConfig: UpdateConfig?) {
    private val activityRef = WeakReference(activity)
    fun getActivity(): Activity = activityRef.get()!!
}

class ProductQuery(@JvmField val type: String?, @JvmField val productIds: List<String>) {
    class Builder {
        @JvmField var type: String? = null
        var productType: String?
            get() = type
            set(value) { type = value }
        private var productIds: List<String> = emptyList()
        fun setProductIds(ids: List<String>) { productIds = ids }
        fun build() = ProductQuery(type, productIds)
    }
}

// A product-details query, handed to the billing connection; the callback gets success and the details found
data class QueryTask(@JvmField val query: ProductQuery, @JvmField val callback: ((Boolean, List<ProductDetails>) -> Unit)?) {
    fun submit() = GooglePayManager.instance!!.stateManager.enqueueQuery(this)
    fun execute() = submit()

    class Builder {
        @JvmField var query: ProductQuery? = null
        var params: ProductQuery?
            get() = query
            set(value) { query = value }
        @JvmField var callback: ((Boolean, List<ProductDetails>) -> Unit)? = null
        fun build() = QueryTask(query!!, callback)
    }
}

object BillingHelper {
    // Store details by product id, as the subscription screen has seen them
    @JvmField val productDetailsMap: MutableMap<String, ProductDetails> = ConcurrentHashMap()

    fun interface Callback {
        fun onResult(userPower: UserPower?)
    }
}
