package text

fun String.byteLength(): Int = if (isEmpty()) 0 else {
    var length = 0
    toCharArray().forEach { char ->
        length += char.charByteLength()
    }
    length
}

// A character counts as 1 when its UTF-8 form takes at most 2 bytes, otherwise as 2.
fun Char.charByteLength(): Int {
    val bytes = toString().toByteArray(Charsets.UTF_8)
    return if (bytes.size <= 2) 1 else 2
}
