/*
 * A () -> Boolean that returns false, usable as an isCancel argument that never cancels.
 */
package app.repository

object AlwaysFalseProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
