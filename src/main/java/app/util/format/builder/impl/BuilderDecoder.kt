package app.util.format.builder.impl

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object BuilderDecoder {

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(data, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedSuffix(data: ByteArray, key: Int, builder: StringBuilder): String =
        appendDecoded(data, key, builder)

    @JvmStatic
    fun decodeAndBuild(data: ByteArray, key: Int, builder: StringBuilder): String =
        appendDecoded(data, key, builder)
}
