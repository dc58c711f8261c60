package records

// Posted on the app's bus (com.common.android.flowbus.EventBusCore) when the heart-rate record [id] was saved or
// deleted, for the screens that list records to look it up again
data class HeartRateQuery(val id: Long)
