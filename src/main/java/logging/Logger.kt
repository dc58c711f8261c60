package logging

import android.util.Log

// The app's debug log: each message goes to logcat under the tag given, "PressureLog" when none is.
object Logger {
    const val TAG = "PressureLog"

    fun log(msg: String, tag: String = TAG) {
        Log.d(tag, msg)
    }

    fun logWithTag(msg: String, tag: String) = log(msg, tag)

    fun print(msg: String) = log(msg)

    fun d(msg: String, tag: String = TAG) = log(msg, tag)

    fun debug(msg: String, tag: String = TAG) = log(msg, tag)

    fun i(msg: String, tag: String = TAG) {
        Log.i(tag, msg)
    }

    fun info(msg: String, tag: String = TAG) = i(msg, tag)

    fun warn(msg: String, tag: String = TAG) {
        Log.w(tag, msg)
    }

    fun error(msg: String, tag: String = TAG) {
        Log.e(tag, msg)
    }
}
