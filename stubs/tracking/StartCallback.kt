// Stand-in for the maker's in-house stats SDK: told when the runner starts.
package tracking

fun interface StartCallback {
    fun onStart()
}
