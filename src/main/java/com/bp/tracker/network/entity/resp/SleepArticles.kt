package com.bp.tracker.network.entity.resp

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import java.lang.ref.WeakReference
import kotlin.jvm.Transient

data class SleepArticles(
    @SerializedName("id")                       var id:Int,
    @SerializedName("title")                    var title:String?,
    @SerializedName("order_num")                var orderNum:Int
) {
    // its FAQ category
    @SerializedName("category") private var category: Int = 0

    fun getType(): Int = category

    @Transient  // not sent nor kept
    var imageBmp: WeakReference<Bitmap>? = null
}
