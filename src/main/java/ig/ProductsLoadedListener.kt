package ig

// Told when a product-details query is over: whether it succeeded and the details found
interface ProductsLoadedListener {
    fun onProductsLoaded(success: Boolean, detailsList: List<*>?)
}
