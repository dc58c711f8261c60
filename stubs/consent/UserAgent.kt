// Stand-in for the maker's in-house stats SDK: the device's user agent and whether the server has it.
package consent

object UserAgent {
    @JvmField
    var value: String? = null

    @JvmField
    var uploaded = false
}
