/*
 * The backend's list of goods for sale, each one a ProductGoods.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class PayGoodsResp(
    @SerializedName("goods")                    var goods:ArrayList<ProductGoods>
)
