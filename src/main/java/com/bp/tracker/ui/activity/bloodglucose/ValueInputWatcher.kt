/*
 * Runs on each change of the value text. It parses the text to a float after handling decoded
 * suffixes and separators. It then drops the last character when the value is above 999 or has
 * more than one character after the separator, and always schedules an update after 500 ms.
 */
package com.bp.tracker.ui.activity.bloodglucose

import strings.StringDecoder

class ValueInputWatcher(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<String, Unit> {
    override fun invoke(inputValue: String) {
        var finalInput = inputValue
        // Empty input is replaced by a decoded default before parsing.
        if (finalInput.isEmpty()) {
            finalInput = StringDecoder.decode("", "")
        }
        var parsedFloat = 0f
        try {
            parsedFloat = when {
                // Text that ends in either decoded suffix has every occurrence of that suffix
                // removed before parsing.
                finalInput.endsWith(StringDecoder.decode("", "")) -> {
                    finalInput.replace(oldValue = StringDecoder.decode("", ""), newValue = "")
                        .toFloat()
                }

                finalInput.endsWith(StringDecoder.decode("", "")) -> {
                    finalInput.replace(oldValue = StringDecoder.decode("", ""), newValue = "")
                        .toFloat()
                }

                // Otherwise one decoded separator is replaced with another decoded string before
                // parsing.
                finalInput.contains(StringDecoder.decode("", "")) -> {
                    finalInput.replace(
                        oldValue = StringDecoder.decode("", ""),
                        newValue = StringDecoder.decode("", "")
                    ).toFloat()
                }

                else -> {
                    finalInput.toFloat()
                }
            }
        } catch (exception: java.lang.Exception) {
            // Text that can't be parsed counts as 0, so it never triggers the 999 limit.
            parsedFloat = 0f
        }
        // Drop the last typed character when the value is too large or has too many digits after the separator
        try {
            // Example: typing 0 after 100 gives 1000, which is above 999, so the text is cut back
            // to 100 and the cursor is placed at position 3 at most.
            if (parsedFloat > 999f) {
                val cursorPosition = activity.getBinding().valueInput.selectionStart
                activity.getBinding().valueInput.setText(
                    inputValue.substring(
                        0,
                        inputValue.length - 1
                    )
                )
                activity.getBinding().valueInput.setSelection(Math.min(cursorPosition, 3))
            }
            val splitParts = finalInput.split(StringDecoder.decode("", ""))
            // Only the part after the first separator is checked; two or more characters there
            // removes the last character of the raw input.
            if (splitParts.size > 1 && splitParts[1].length > 1) {
                val cursorPosition = activity.getBinding().valueInput.selectionStart
                activity.getBinding().valueInput.setText(
                    inputValue.substring(
                        0,
                        inputValue.length - 1
                    )
                )
                activity.getBinding().valueInput.setSelection(Math.min(cursorPosition, 3))
            }
        } catch (exception: java.lang.Exception) {
        }
        // Runs whether or not the text was trimmed; any exception thrown while trimming is
        // ignored.
        activity.scheduleUpdate(delayMillis = 500)
    }
}
