package callback

// Hands a (key, value) pair to the function it wraps.
class PairCallback(private val callback: (Pair<String, String>) -> Unit) {
    fun onResult(pair: Pair<String, String>) = callback(pair)
}
