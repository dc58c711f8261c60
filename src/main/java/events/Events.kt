package events

import com.bp.tracker.ui.activity.main.MainActivity

// Events posted on the app's bus (com.common.android.flowbus.EventBusCore); the key is the event class name.

class BannerHeightEvent(val height: Int)

class ForceUpdateEvent(val force: Boolean)

class MainTriggerEvent(val trigger: MainActivity.Trigger, val show: Boolean)

// The music sleep-timer type changed: the player reschedules its timer
class MusicTimerTypeChangedEvent

class NewsLoadingEvent(val loading: Boolean)

class RecordChangedEvent(val id: Long)

class ReloadEvent

// A bottom-bar tab was selected
class TabChangedEvent(val tab: MainActivity.Tab)

// The selected bottom-bar tab was tapped again: the shown list scrolls to the top
class TabReselectedEvent(val tab: MainActivity.Tab)
