// Stands in for Google Play Billing (com.android.billingclient, not served): the device's store as the app calls it.
// No store can be reached here, so the user owns nothing (unpaid) and a launched purchase flow never completes (the
// sheet is closed: USER_CANCELED). Only test code may list store products (catalogue) or give the user a purchase
// (owned, i.e. paid).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * Imitates the Play Billing client with no store behind it: the companion's catalogue and owned
 * lists answer the product and purchase queries, and a launched purchase flow ends as
 * USER_CANCELED.
 */
class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Builds even with no listener or enablePendingPurchases() call, where the real builder
         * throws instead.
         */
        fun build() = BillingClient(listener)
    }

    /**
     * Calls back at once with OK on the caller's thread, where the real client first connects to
     * the Play service and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(BillingResult(OK))

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (params.productList.any { it.productType != "subs" && it.productType != "inapp" }) {
            listener.onProductDetailsResponse(BillingResult(DEVELOPER_ERROR, "Invalid product type"), emptyList())
            return
        }
        listener.onProductDetailsResponse(BillingResult(OK), catalogue.filter { details ->
            params.productList.any { it.productId == details.productId && it.productType == details.productType }
        })
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(OK), owned.filter { it.productType == params.productType })

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Reports a cancel with null purchases before returning, where the real client shows the
        // purchase sheet and reports its outcome afterwards.
        listener?.onPurchasesUpdated(BillingResult(USER_CANCELED), null)
        return BillingResult(OK)
    }

    companion object {
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5

        // The store's products and the user's purchases: empty here; tests only fill them
        @JvmField val catalogue = ArrayList<ProductDetails>()
        @JvmField val owned = ArrayList<Purchase>()

        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

class ProductDetails(val productId: String, val productType: String, private val price: String, private val currency: String) {
    class PricingPhase(val formattedPrice: String, val priceCurrencyCode: String)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceCurrencyCode: String)

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
        get() = if (productType == "subs") listOf(SubscriptionOfferDetails("offer:$productId", PricingPhases(listOf(PricingPhase(price, currency))))) else null
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
        get() = if (productType == "inapp") OneTimePurchaseOfferDetails(price, currency) else null
}

class Purchase(val productType: String, productId: String, val purchaseToken: String, accountId: String?, val isAcknowledged: Boolean) {
    class AccountIdentifiers(val obfuscatedAccountId: String?)

    val products: List<String> = listOf(productId)
    val purchaseState: Int = 1
    val accountIdentifiers: AccountIdentifiers? = accountId?.let { AccountIdentifiers(it) }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String?) = apply { this.type = type ?: "" }
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>, val accountId: String?) {
    class ProductDetailsParams(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details, token)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class SubscriptionUpdateParams(val oldPurchaseToken: String?, val replacementMode: Int) {
        class Builder {
            private var token: String? = null
            private var mode = 0
            fun setOldPurchaseToken(token: String?) = apply { this.token = token }
            fun setSubscriptionReplacementMode(mode: Int) = apply { this.mode = mode }
            fun build() = SubscriptionUpdateParams(token, mode)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list: List<ProductDetailsParams> = emptyList()
        private var accountId: String? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setObfuscatedAccountId(id: String?) = apply { accountId = id }
        /**
         * Drops the profile id and the subscription update here, where the real builder carries
         * both into the purchase flow.
         */
        fun setObfuscatedProfileId(id: String?) = this
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = this
        fun build() = BillingFlowParams(list, accountId)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}
