/*
 * Holds two string constants produced by StringDecryptorUtil.decrypt and, while the object is set
 * up, runs further decode calls through StringDecoder, StringDecryptorUtil and ByteStrings. Kotlin
 * runs the object's property initializers and init blocks once, in the order they appear, on first
 * access to ResourceStrings, so PRIMARY_STRING is ready before the first init block runs and
 * SECONDARY_STRING before the second.
 */
package app.view.fragment

import support.text.StringDecoder
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil

object ResourceStrings {
    /**
     * Each decrypt call takes a byte table and an integer key, and this value is computed once and
     * shared by every reader of the object.
     */
    val PRIMARY_STRING: String = StringDecryptorUtil.decrypt(byteArrayOf(), 118)

    // Decodes byte tables in place; the results are not kept.
    init {
        val bytes1 = byteArrayOf()
        StringDecoder.decode(bytes1, 139)
        String(bytes1)
        val bytes2 = byteArrayOf()
        StringDecoder.decode(bytes2, 181)
        String(bytes2)
        val bytes3 = byteArrayOf()
        StringDecoder.decode(bytes3, 181)
        String(bytes3)
        val bytes4 = byteArrayOf()
        StringDecoder.decode(bytes4, 183)
        String(bytes4)
        val bytes5 = byteArrayOf()
        StringDecoder.decode(bytes5, 214)
        String(bytes5)
        val bytes6 = byteArrayOf()
        StringDecoder.decode(bytes6, 254)
        String(bytes6)
        val bytes7 = byteArrayOf()
        StringDecoder.decode(bytes7, 105)
        String(bytes7)
        val bytes8 = byteArrayOf()
        StringDecoder.decode(bytes8, 213)
        String(bytes8)
        val bytes9 = byteArrayOf()
        StringDecoder.decode(bytes9, 89)
        String(bytes9)
        val bytes10 = byteArrayOf()
        StringDecoder.decode(bytes10, 44)
        String(bytes10)
        val bytes11 = byteArrayOf()
        StringDecoder.decode(bytes11, 58)
        String(bytes11)
        val bytes12 = byteArrayOf()
        StringDecoder.decode(bytes12, 88)
        String(bytes12)
        val bytes13 = byteArrayOf()
        StringDecoder.decode(bytes13, 227)
        String(bytes13)
        val bytes14 = byteArrayOf()
        StringDecoder.decode(bytes14, 254)
        String(bytes14)
        StringDecryptorUtil.decrypt(byteArrayOf(), 105)
    }

    /**
     * Assigned only after the first init block finishes, so code in that block cannot read it yet.
     */
    val SECONDARY_STRING: String = StringDecryptorUtil.decrypt(byteArrayOf(), 160)

    init {
        ByteStrings.decode(byteArrayOf(), 133)
    }
}
