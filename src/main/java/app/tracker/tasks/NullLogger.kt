/*
 * Satisfies the Logger interface with four empty overrides, so a caller can pass it wherever a
 * Logger is required.
 */
package app.tracker.tasks

import app.logging.Logger

// Logger that discards everything it receives.
class NullLogger : Logger {
    override fun logException(tag: String, throwable: Throwable) {
    }


    override fun logMessage(tag: String, message: String) {
    }

    override fun logWarning(message: String) {
    }

    override fun logInfo(message: String) {
    }
}
