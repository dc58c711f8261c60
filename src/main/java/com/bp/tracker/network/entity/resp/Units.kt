package com.bp.tracker.network.entity.resp

import sb.b_2

data class Units(
    @b_2("value")                    var value:Float,
    @b_2("unit")                     var unit:String,
    @b_2("nutrition_multiplier")     var nutritionMultiplier:Float,
    @b_2("index")                    var index:Int,
    @b_2("id")                       var id:Long
)
