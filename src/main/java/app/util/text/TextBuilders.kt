package app.util.text

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object TextBuilders {

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(data, Charsets.UTF_8)).append(value)
}
