package notification

import com.bp.tracker.model.PushObject

// The pushes planned per day span ("day-nextDay"), filled by the push scheduler
object NotificationState {
    val pushActionMap = HashMap<String, PushAction>()

    class PushAction(val list: MutableList<PushObject> = ArrayList())
}
