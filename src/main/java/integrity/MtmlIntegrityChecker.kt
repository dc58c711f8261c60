/*
 * Runs the ML bridge's integrity-detect feature on a text and reports whether the returned label
 * differs from "none". Any crash is passed to CrashGuard and turned into false. Calls are skipped
 * while CrashGuard reports this object as crashing.
 */
package integrity

import crash.CrashGuard
import ml.MtmlBridge

object MtmlIntegrityChecker {
    var checked: Boolean = false
    var failed: Boolean = false

    // True when the model's prediction for the text is anything other than "none".
    fun check(text: String): Boolean {
        if (CrashGuard.isCrashing(this)) return false
        return runCatching {
            var result: String? = null
            if (!CrashGuard.isCrashing(this)) {
                try {
                    // The feature takes a zero-filled 30-float array as its first input, alongside
                    // the text.
                    val seed = FloatArray(30).apply { this.fill(0f) }
                    result = MtmlBridge.runFeature(
                        MtmlBridge.MtmlFeature.MTML_INTEGRITY_DETECT,
                        arrayOf(seed),
                        arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (e: Throwable) {
                    CrashGuard.handleException(e, this)
                    // A failed call is mapped to "none", so check returns false.
                    result = "none"
                }
            }
            result != "none"
        }.getOrElse { e ->
            CrashGuard.handleException(e, this)
            false
        }
    }
}
