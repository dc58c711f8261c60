package strings

// The app's hidden strings: each call names one. Nothing is decoded here: a call gives back its first argument.
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun h(text: String, key: String): String = decode(text, key)
}
