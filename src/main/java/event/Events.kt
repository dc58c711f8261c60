package event

import com.bp.tracker.ui.activity.main.MainActivity

// Events posted on the app's bus (com.common.android.flowbus.EventBusCore); the key is the event class name.

// Asks the main screen to show a tab and the page inside it
class SwitchTabEvent(val tab: MainActivity.Tab, val subPage: MainActivity.SubPage)

class ChartUpdateEvent(val type: Type, val flag: Boolean) {
    enum class Type { FORCE, CONDITIONAL }
}

class RefreshEvent
