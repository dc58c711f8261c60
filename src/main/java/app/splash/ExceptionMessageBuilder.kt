package app.splash

import strings.StringDecoder

// Builds a message: a hidden text followed by a value, in the builder given.
object ExceptionMessageBuilder {
    @JvmStatic
    fun build(text: String, key: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(text, key)).append(value).toString()
}
