/*
 * Gson-mapped message texts and icons. Nullable backing fields are read through getters that
 * replace null with an empty string or with built-in default texts. Two category constants live in
 * the companion.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import app.text.bytes.ByteStrings
import support.text.StringDecoder

import java.io.Serializable

class WinMsg : Serializable {
    @SerializedName("msgId")
    var id = ""

    @SerializedName("msgType")
    var cateType = ""

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    /**
     * Falls back to a built-in text when the JSON omits or nulls loadingMsg; cleanAfterText does
     * the same for finshMsg.
     */
    val cleaningText: String get() = _cleaningText ?: ByteStrings.decode(byteArrayOf(), 192)

    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 66)

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * This default remains when the JSON lacks per and Gson creates the object through its no-arg
     * constructor.
     */
    @SerializedName("per")
    var percent: String = ByteStrings.decode(byteArrayOf(), 229)

    fun getBtnText1(): String{
        return _btnText1 ?: ""
    }

    fun getIcon1Uri(): String{
        return _icon1Uri ?: ""
    }

    fun getIcon2Uri(): String{
        return _icon2Uri ?: ""
    }

    fun getText1(): String{
        return _text1 ?: ""
    }

    fun getText2(): String{
        return _text2 ?: ""
    }

    companion object {
        private val CATE_UNLOCK: String = run {
            // Each byte is XORed with the one before it, the first one with a fixed key
            val bs = byteArrayOf()
            // Walking from the end backwards means each byte is XORed with its neighbour while
            // that neighbour is still unchanged.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (211 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = ByteStrings.decode(byteArrayOf(), 78)
    }
}
