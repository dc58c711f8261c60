package util

import android.content.Context
import android.net.ConnectivityManager

// Whether the device has a connected network now
@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
