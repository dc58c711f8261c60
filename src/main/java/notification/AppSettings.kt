package notification

// Reminder settings state: set once the user changed a reminder time
object AppSettings {
    var userChanged = false
    var changed by this::userChanged

    val tag = "AppSettings"
}
