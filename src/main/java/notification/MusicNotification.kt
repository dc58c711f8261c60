package notification

// The sleep music player's control notification (the notifications step completes it): its id
object MusicNotification {
    const val notificationId = 1000
}
