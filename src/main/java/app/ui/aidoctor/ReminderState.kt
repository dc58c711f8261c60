/*
 * Reminder on/off flag plus a number; as a data class it compares and hashes both fields, and
 * toString is overridden.
 */
package app.ui.aidoctor

import strings.StringDecoder

data class ReminderState(
    val enabled: Boolean,
    val value: Int,
) {
    override fun toString(): String =
        StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "") + value + ')'
}
