package com.bp.tracker.ui.activity.recipe

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

// The keys of the recipe page's intent extras.
object ExtraName {
    const val RECIPE = "recipe"
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else @Suppress("DEPRECATION") getParcelable(key)
