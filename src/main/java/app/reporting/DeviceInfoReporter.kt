package app.reporting

import android.os.Build
import app.analytics.AnalyticsManager

// Reports the phone the heart-rate measure runs on (maker, model, Android version) to the app's analytics
class DeviceInfoReporter private constructor() {
    fun reportDeviceInfo() {
        AnalyticsManager.logEventWithParams(
            "device_info",
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "sdk" to Build.VERSION.SDK_INT.toString()
        )
    }

    companion object {
        val instance = DeviceInfoReporter()
    }
}
