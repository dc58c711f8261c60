package strings

// The app's hidden strings: each call names one. Nothing is decoded here: a call gives back its first argument.
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun h(text: String, key: String): String = decode(text, key)

    // Billing helpers: the Play product type of a pay request's type (null: unknown), and the product-details key
    @JvmStatic
    fun toProductType(type: String?): String? = if (type == "subs" || type == "inapp") type else null

    @JvmStatic
    fun buildProductKey(type: String?, id: String?): String = "$type:$id"

    @JvmStatic
    fun join(type: String?, id: String?): String = buildProductKey(type, id)
}
