/*
 * Caps input at maxBytes using byteLength weights, where characters taking at most 2 UTF-8 bytes
 * count 1 and others count 2.
 */
package text

import android.text.InputFilter
import android.text.Spanned

internal class ByteLimitFilter(private val maxBytes: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        if (source.isEmpty()) return ""

        // Measures only the text that remains after the replaced range is removed.
        val destLength = dest.toString().removeRange(dstart, dend).byteLength()
        // Returning "" rejects the new input entirely.
        if (destLength >= maxBytes) return ""

        val sourceLength = source.toString().byteLength()
        if (destLength + sourceLength <= maxBytes) {
            return source
        }

        val allowedBytes = maxBytes - destLength
        var totalLength = 0
        var truncatedString = ""

        // Keeps the longest prefix that fits. Example: maxBytes=5, dest weight 4, source "a中":
        // allowed is 1, 'a' fits, and '中' (weight 2) stops the loop, giving "a".
        for (char in source.toString().toCharArray()) {
            val charLength = char.charByteLength()
            if (totalLength + charLength > allowedBytes) break
            totalLength += charLength
            truncatedString += char
        }

        return truncatedString
    }
}
