package runner

import com.android.billingclient.api.ProductDetails

// A product-details query's end, whatever it found, runs the task
class RunnableCallback(private val task: Runnable) : (Boolean, List<ProductDetails>) -> Unit {
    override fun invoke(success: Boolean, list: List<ProductDetails>) = task.run()
}
