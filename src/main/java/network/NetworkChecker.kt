package network

import android.content.Context
import android.net.ConnectivityManager

// Whether the device has a network connection.
object NetworkChecker {
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true
}
