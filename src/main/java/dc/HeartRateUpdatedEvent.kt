package dc

// Posted on the app's bus (com.common.android.flowbus.EventBusCore) after a heart-rate record is saved.
class HeartRateUpdatedEvent
