package ad.text.join.impl

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object DecodedTextBuilder {

    private fun text(data: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(text(data)).append(value)

    @JvmStatic
    fun appendDecodedWith(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendDecoded(data, key, builder, value)

    @JvmStatic
    fun buildDecoded(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(text(data)).toString()

    @JvmStatic
    fun buildDecodedWith(data: ByteArray, key: Int, builder: StringBuilder): String =
        buildDecoded(data, key, builder)
}
