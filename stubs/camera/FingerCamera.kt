// Stands in for the phone's rear camera with its flash lit, as the heart-rate measure uses it (there is no camera on
// the JVM): while it is open, each preview frame it is given (ARGB pixels, with the time it was taken) goes on to the
// screen that opened it. The frames come from whatever drives the device: a test, a recording.
package camera

object FingerCamera {
    private var listener: ((IntArray, Long) -> Unit)? = null

    fun open(onFrame: (pixels: IntArray, timeMillis: Long) -> Unit) {
        listener = onFrame
    }

    fun close() {
        listener = null
    }

    // One preview frame
    fun frame(pixels: IntArray, timeMillis: Long) {
        listener?.invoke(pixels, timeMillis)
    }
}
