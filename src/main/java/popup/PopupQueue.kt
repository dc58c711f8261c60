package popup

// The main screen's start-up popups, shown one after another: each closed popup (or none, null) shows the next
// queued one; a paused queue waits for the popup on screen (a system dialog) to be closed.
object PopupQueue {
    enum class Popup { PERMISSION, RATING, NOTICE_GUIDE, LAUNCH }

    var pending: ArrayDeque<Popup>? = null

    // Shows a popup; set by the main screen
    var show: ((Popup) -> Unit)? = null

    var paused = false

    fun pause() {
        paused = true
    }

    fun onPopupClosed(popup: Popup?) {
        paused = false
        val next = pending?.removeFirstOrNull() ?: return
        show?.invoke(next)
    }
}
