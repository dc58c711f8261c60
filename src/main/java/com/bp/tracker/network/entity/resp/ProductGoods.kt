package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * One product for sale: its store product id, its product type and month type codes, and its price
 * as a currency and as preformatted text. Every field has a default, so Kotlin also gives the
 * class a no-argument constructor.
 */
data class ProductGoods(
    @SerializedName("product_id")               var productId:String? = null,
    @SerializedName("product_type")             var productType:Int = 0,
    @SerializedName("month_type")               var monthType:Int = 0,
    @SerializedName("currency")                 var currency:String = "",
    @SerializedName("formatted_price")          var formattedPrice:String = ""
)
