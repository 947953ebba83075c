/*
 * Maps one award entry from the JSON keys t, n, a and v onto fields, with equals, hashCode and
 * toString over all four. Because value is private, only these methods read it.
 */
package app.manifest

import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

/**
 * Manifest for award items
 */
class AwardItem {
    /**
     * Stays -1 when t is missing, because the class has a no-argument constructor and its
     * initializer runs before Gson fills in the fields.
     */
    @field:SerializedName("t")
    val type: Int = -1

    @field:SerializedName("n")
    val name: String? = null

    @field:SerializedName("a")
    val amount: Int = 0

    @field:SerializedName("v")
    private val value: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardItem) return false

        return type == other.type && name == other.name && amount == other.amount && value == other.value
    }

    /**
     * type=1, name null, amount=2, value=3 gives ((31+0)*31+2)*31+3 = 29856.
     */
    override fun hashCode(): Int = ((type * 31 + (name?.hashCode() ?: 0)) * 31 + amount) * 31 + value

    override fun toString(): String {
        // Each field is appended after a label from a decoder call, and the final helper call
        // turns the builder into the returned String.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 180)).append(type)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 70)).append(name)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 222)).append(amount)
            .append(StringDecoder.decode(byteArrayOf(), 163)).append(value)
        return ObfuscatedTextDecoder.appendAndBuild(byteArrayOf(-69), 146, builder)
    }
}
