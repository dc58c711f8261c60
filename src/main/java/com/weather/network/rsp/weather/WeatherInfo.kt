package com.weather.network.rsp.weather

import time.TimeFormatter
import kotlin.math.roundToInt

// One weather reading (now or a forecast day) as the weather API gives it; resId is its icon
class WeatherInfo(var dt: Long = 0L, var main: Main? = null, var resId: Int = 0) {
    class Main(var temp: Double = 0.0, var tempDes: String? = null)

    fun getShowWeekDay(): String = TimeFormatter.format(dt * 1000L, "EEE")
    fun getTempStr(): String = "${main?.temp?.roundToInt()}${getUnit()}"

    companion object {
        @JvmStatic
        fun getUnit(): String = "°C"
    }
}
