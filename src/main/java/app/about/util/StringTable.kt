/*
 * Decodes six private string values, four with StringDecoder and two with ByteStrings, each once
 * when the object is first initialized.
 */
package app.about.util

import app.text.bytes.ByteStrings
import support.text.StringDecoder

object StringTable {
    // 인코딩된 문자열 상수 테이블.
    private val KEY1 = StringDecoder.decrypt(byteArrayOf(), 122)
    private val KEY2 = ByteStrings.decode(byteArrayOf(), 202)
    private val KEY3 = StringDecoder.decrypt(byteArrayOf(), 162)
    private val KEY4 = StringDecoder.decrypt(byteArrayOf(), 115)
    private val KEY5 = StringDecoder.decrypt(byteArrayOf(), 196)
    private val KEY6 = ByteStrings.decode(byteArrayOf(), 56)
}
