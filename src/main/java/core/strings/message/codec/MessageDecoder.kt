package core.strings.message.codec

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object MessageDecoder {

    @JvmStatic
    fun decodeTagged(data: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(String(data, Charsets.UTF_8)).append(tag).toString()

    @JvmStatic
    fun decodeTaggedAlt(data: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        decodeTagged(data, key, builder, tag)
}
