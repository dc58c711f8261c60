package app.logging

// A log sink an SDK writes to
interface Logger {
    fun logException(tag: String, throwable: Throwable)

    fun logMessage(tag: String, message: String)

    fun logWarning(message: String)

    fun logInfo(message: String)
}
