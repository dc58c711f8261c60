/*
 * Map a FunType to a label and a hint: blood pressure and heart rate have their own entries, and
 * every other type shares one default.
 */
package app.repository

import strings.StringDecoder

fun FunType.labelOf() = when (this) {
    FunType.BLOOD_PRESSURE -> StringDecoder.decode("", "")
    FunType.HEART_RATE -> StringDecoder.decode("", "")
    else -> StringDecoder.decode("", "")
}

fun FunType.hintOf() = when (this) {
    FunType.BLOOD_PRESSURE -> StringDecoder.decode("", "")
    FunType.HEART_RATE -> StringDecoder.decode("", "")
    else -> StringDecoder.decode("", "")
}
