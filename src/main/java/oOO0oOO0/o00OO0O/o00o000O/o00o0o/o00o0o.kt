package oOO0oOO0.o00OO0O.o00o000O.o00o0o

import java.nio.charset.Charset

/**
 * The renamed hidden-string builder forms. Nothing is decoded: a hidden string is its bytes as they
 * stand, read as UTF-8, and the key is not used. A form that takes a builder appends that text (then
 * the value, where one is given).
 */
object o00o0o {

    private fun text(data: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun o00oO0O0(data: ByteArray, key: Int, builder: StringBuilder): String = builder.append(text(data)).toString()

    @JvmStatic
    fun oOO0Oo00(data: ByteArray, key: Int, builder: StringBuilder): String = o00oO0O0(data, key, builder)

    @JvmStatic
    fun oOoOoO(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(text(data)).append(value).toString()

    @JvmStatic
    fun o000Oo0O(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(text(data)).append(value)

    @JvmStatic
    fun oOOOoOo0(data: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        o000Oo0O(data, key, builder, value)

    /** The in-place form: the target bytes are left as they stand and read in the given charset. */
    @JvmStatic
    fun oOOooO0O(data: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(target, charset)
}
