package app.util.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object StringOutline {

    private fun text(data: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun appendDecodedThen(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(text(data)).append(value)

    @JvmStatic
    fun appendDecodedWith(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendDecodedThen(data, key, builder, value)

    @JvmStatic
    fun buildWithDecoded(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(text(data)).toString()

    @JvmStatic
    fun finishWithDecoded(data: ByteArray, key: Int, builder: StringBuilder): String =
        buildWithDecoded(data, key, builder)

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}
