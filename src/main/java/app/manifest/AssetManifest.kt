/*
 * Holds a Gson-mapped asset manifest made of two integer fields and an optional list of AwardItem
 * entries, and compares by value. Equality and hashing cover all three fields, and the list
 * compares element by element through AwardItem.equals.
 */
package app.manifest

import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

/**
 * Manifest for assets
 */
class AssetManifest {
    @field:SerializedName("aos")
    val aos: Int = 0

    @field:SerializedName("acs")
    val acs: Int = 0

    /**
     * Stays null when the JSON has no data key, and hashCode counts that as 0.
     */
    @field:SerializedName("data")
    val data: List<AwardItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetManifest) return false

        return aos == other.aos && acs == other.acs && data == other.data
    }

    /**
     * aos=1, acs=2, data null gives (1*31+2)*31 = 1023.
     */
    override fun hashCode(): Int = (aos * 31 + acs) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 15)).append(aos)
            .append(StringDecoder.decode(byteArrayOf(), 65)).append(acs)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 204)).append(data)
        return ObfuscatedTextDecoder.appendAndBuild(byteArrayOf(-78), 155, builder)
    }

    companion object
}
