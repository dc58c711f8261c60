// Stands in for the maker's pay SDK models (com.tracker.paysdk, not published): a purchase as sent to the app's pay
// center, the pay center's answer, and the purchase as Google holds it.
package com.tracker.paysdk.core.model

import com.google.gson.annotations.SerializedName

class AckModel(
    @SerializedName("product_type") val productType: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("ack_status") val ackStatus: Int,
    @SerializedName("app_id") val appId: String?
)

class PayCenterData(@SerializedName("is_vip") val isVip: Int, @SerializedName("item_id") val itemId: String?)

class GoogleAckModel(val productId: String, val purchaseToken: String)
