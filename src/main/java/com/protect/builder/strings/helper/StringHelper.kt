package com.protect.builder.strings.helper

/**
 * Gives the app's hidden strings as text and joins them into the messages the callers build.
 * Nothing is decoded: a hidden string is its bytes as they stand, read as UTF-8, and the key is not
 * used. A form that takes a builder appends that text (then the value, where one is given).
 */
object StringHelper {

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()

    @JvmStatic
    fun decodeAppend(data: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(data, Charsets.UTF_8)).toString()
}
