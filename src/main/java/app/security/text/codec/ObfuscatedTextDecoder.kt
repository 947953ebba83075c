package app.security.text.codec

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.nio.charset.Charset

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given); the
 * `build`/`finish`/`...ToString` forms return what the builder holds.
 */
object ObfuscatedTextDecoder {

    private fun text(data: ByteArray): String = String(data, Charsets.UTF_8)

    // The plain forms.

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = text(data)

    @JvmStatic
    fun decode(data: ByteArray, key: Int, target: ByteArray, charset: Charset): String =
        String(target, charset)

    // Forms that append the text to the builder and return what it holds.

    @JvmStatic
    fun decode(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(text(data)).toString()

    @JvmStatic
    fun decodeInto(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun decodeAppend(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun joinDecoded(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun appendDecodedAndBuild(data: ByteArray, key: Int, builder: StringBuilder): String =
        decode(data, key, builder)

    @JvmStatic
    fun appendDecodedToString(data: ByteArray, key: Int, builder: StringBuilder): String =
        decode(data, key, builder)

    @JvmStatic
    fun appendAndBuild(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun build(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun buildText(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun closeAndBuild(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun finishDecoded(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun finishDecodedString(data: ByteArray, key: Int, builder: StringBuilder): String =
        decode(data, key, builder)

    @JvmStatic
    fun finishDecodedText(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    @JvmStatic
    fun finishString(data: ByteArray, key: Int, builder: StringBuilder): String = decode(data, key, builder)

    // Forms that append the text, then the value, and return what the builder holds.

    @JvmStatic
    fun decode(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(text(data)).append(value).toString()

    @JvmStatic
    fun decrypt(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun appendDecoded(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun finishLabeled(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun buildMessage(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun composeMessage(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun appendMessage(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun formatError(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    @JvmStatic
    fun formatErrorTag(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        decode(data, key, builder, value)

    // Forms that append the text, then the value, and hand the builder back.

    @JvmStatic
    fun appendLabeled(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(text(data)).append(value)

    @JvmStatic
    fun appendField(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    @JvmStatic
    fun appendPrefixed(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    @JvmStatic
    fun appendText(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    @JvmStatic
    fun appendDecodedAndText(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    @JvmStatic
    fun appendDecodedAndValue(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    @JvmStatic
    fun appendDecodedInt(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        appendLabeled(data, key, builder, value)

    // Forms with no hidden text: append the value and the closing char, and return what the builder holds.

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String = appendAndBuild(builder, value, end)

    @JvmStatic
    fun buildWithSuffix(builder: StringBuilder, value: Any?, end: Char): String = appendAndBuild(builder, value, end)

    @JvmStatic
    fun finishWith(builder: StringBuilder, value: Any?, end: Char): String = appendAndBuild(builder, value, end)

    // Builders and joins.

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = builderOf(value)

    @JvmStatic
    fun startBuilder(value: Any?): StringBuilder = builderOf(value)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()

    /** One step of a data class's hash: (result + the value's hash) times the multiplier. */
    @JvmStatic
    fun combineHash(value: Any?, result: Int, multiplier: Int): Int = (result + (value?.hashCode() ?: 0)) * multiplier

    // Spans.

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)
}
