/*
 * Holds one scene record that Gson fills from the four JSON fields named in the annotations. It
 * compares by value over all four fields and offers helpers that read actType as a number or
 * compare atCtr and reportCtr with decoded strings.
 */
package app.config.store

import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class SceneItem {
    @SerializedName("atCtr")
    val atCtr: String? = null

    @SerializedName("atTime")
    val atTime: Long = 0

    @SerializedName("reportCtr")
    val reportCtr: String? = ArrayStringDecoder.decode(byteArrayOf(), 103)

    @SerializedName("actType")
    val actType: String? = StringDecoder.decrypt(byteArrayOf(), 2)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SceneItem) return false

        if (atCtr != other.atCtr) return false
        if (atTime != other.atTime) return false
        if (reportCtr != other.reportCtr) return false
        if (actType != other.actType) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, so equal items hash alike; a null
        // string adds 0.
        var result = atCtr?.hashCode() ?: 0
        result = 31 * result + atTime.hashCode()
        result = 31 * result + (reportCtr?.hashCode() ?: 0)
        result = 31 * result + (actType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 54)).append(this.atCtr)
            .append(StringDecoder.decrypt(byteArrayOf(), 104))
            .append(this.atTime)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 211)).append(this.reportCtr)
            .append(StringDecoder.decrypt(byteArrayOf(), 73))
            .append(this.actType)
        return ObfuscatedTextDecoder.decode(byteArrayOf(27), 50, builder)
    }

    fun getActTypeInt(): Int {
        // A null actType or text that is not a number, such as "12a", yields 0 instead of
        // throwing, while "42" gives 42.
        return try { this.actType!!.toInt() } catch (e: Exception) { 0 }
    }

    fun isExpectedAtCtr(): Boolean = this.atCtr == ArrayStringDecoder.decode(byteArrayOf(), 197)

    fun hasReportCtr(): Boolean = this.reportCtr == ArrayStringDecoder.decode(byteArrayOf(), 20)
}
