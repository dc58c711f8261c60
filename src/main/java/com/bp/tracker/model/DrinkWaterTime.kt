package com.bp.tracker.model

// A water reminder time ("HH:mm") and whether it reminds
class DrinkWaterTime(val time: String, var isOn: Boolean)
