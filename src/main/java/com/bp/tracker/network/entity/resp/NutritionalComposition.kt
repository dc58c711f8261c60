package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// A nutrition fact of a recipe (name and amount).
class NutritionalComposition(
    @SerializedName("name")                     var name: String,
    @SerializedName("value")                    var value: String
) : Serializable
