/*
 * Describes one unit entry Gson reads from a response, pairing a unit label with its value.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Float fields accept JSON decimal numbers.
 */
data class Units(
    @SerializedName("value")                    var value:Float,
    @SerializedName("unit")                     var unit:String,
    @SerializedName("nutrition_multiplier")     var nutritionMultiplier:Float,
    @SerializedName("index")                    var index:Int,
    @SerializedName("id")                       var id:Long
)
