package adtiming

// When the splash's open ad was asked for (0 until then).
object AdTimer {
    var loadStartTime = 0L
}
