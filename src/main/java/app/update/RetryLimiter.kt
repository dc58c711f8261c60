package app.update

import strings.StringDecoder

object RetryLimiter {
    init {
        // Decoded once on load; the results are not kept
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    fun clampRetries(requested: Int): Int {
        // Ограничиваем ретраи: минимум 1, максимум 10
        val hardCap = 10
        return requested.coerceAtLeast(1).coerceAtMost(hardCap)
    }
}
