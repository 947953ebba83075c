package util.text

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object StringBuilderHelper {

    /** No hidden text: appends the value and the closing char, and returns what the builder holds. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendDecodedString(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(data, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedInt(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendDecodedString(data, key, builder, value)
}
