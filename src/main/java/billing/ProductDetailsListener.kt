package billing

import com.android.billingclient.api.ProductDetails

// Told the store's product details of a query (in-app products), and whether the query succeeded
interface ProductDetailsListener {
    fun onBillingProductsQueried(success: Boolean, productDetails: MutableList<ProductDetails?>)
}
