// Stand-in for the maker's in-house stats SDK: the activities a push notification opens, counted as push opens.
package push

object PushSettings {
    @JvmField
    var activityNames: Array<String> = arrayOf()
}
