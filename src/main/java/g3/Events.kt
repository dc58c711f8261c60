package g3

// Events posted on the app's bus (com.common.android.flowbus.EventBusCore); the key is the event class name.

class SyncSuccessEvent

class ChangeState(val value: Int)
