package notification

// Reminder settings state: set once the user changed a reminder time
object AppSettings {
    var userChanged = false

    val tag = "AppSettings"
}
