package app.util.strings.concat

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object StringConcat {

    private fun text(data: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    /** No hidden text: appends the value and the closing char, and returns what the builder holds. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(text(data)).append(value).toString()

    @JvmStatic
    fun concat(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(data, key, builder, value)

    @JvmStatic
    fun concatDecoded(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(data, key, builder, value)

    @JvmStatic
    fun decodeAppend(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(text(data)).toString()
}
