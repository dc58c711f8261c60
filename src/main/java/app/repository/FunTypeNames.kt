package app.repository

import strings.StringDecoder

fun FunType.labelOf() = when (this) {
    FunType.LOCAL -> StringDecoder.decode("", "")
    FunType.REMOTE -> StringDecoder.decode("", "")
    else -> StringDecoder.decode("", "")
}

fun FunType.hintOf() = when (this) {
    FunType.LOCAL -> StringDecoder.decode("", "")
    FunType.REMOTE -> StringDecoder.decode("", "")
    else -> StringDecoder.decode("", "")
}
