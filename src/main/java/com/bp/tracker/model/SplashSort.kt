package com.bp.tracker.model

// A splash ad source with the eCPM it bids (sources are tried highest first).
data class SplashSort(val ecpm: Double)
