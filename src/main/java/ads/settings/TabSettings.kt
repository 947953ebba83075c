/*
 * Maps up to four tab entries from JSON, and each stays null when its key is absent. TabEntry
 * holds a tab's type and SDK identifiers. Its equality and hashing use type, sdkType, sdkAppid and
 * sdkCode but leave out promoteId, so two entries that differ only in promoteId compare equal and
 * hash alike. toString labels every field, including promoteId.
 */
package ads.settings

import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.strings.StringDecryptorUtil

class TabSettings {
    @SerializedName("tab1")
    val firstTab: TabEntry? = null

    @SerializedName("tab2")
    val secondTab: TabEntry? = null

    @SerializedName("tab3")
    val thirdTab: TabEntry? = null

    @SerializedName("tab4")
    val fourthTab: TabEntry? = null

    class TabEntry {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        @SerializedName("promoteld")
        val promoteId: String = ""

        /**
         * A null or non-TabEntry argument reaches super.equals, which is Object identity, so it
         * returns false.
         */
        override fun equals(other: Any?): Boolean =
            (other as? TabEntry)?.let {
                it.type == type &&
                    it.sdkType == sdkType &&
                    it.sdkAppid == sdkAppid &&
                    it.sdkCode == sdkCode
            } ?: super.equals(other)

        /**
         * Starts from type's hash times 31, folds in sdkType and then sdkAppid through combineHash
         * with multiplier 31, and finally adds sdkCode's hash, matching the fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = ObfuscatedTextDecoder.combineHash(sdkType, result, 31)
            result = ObfuscatedTextDecoder.combineHash(sdkAppid, result, 31)

            return sdkCode.hashCode() + result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 17)).append(type)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 239)).append(sdkType)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 62)).append(sdkAppid)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 114))
                .append(sdkCode)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 207)).append(promoteId)
            // The labelled builder is finished by appendDecodedAndBuild, whose output becomes the
            // returned string.
            return ObfuscatedTextDecoder.appendDecodedAndBuild(byteArrayOf(23, 62), 48, builder)
        }
    }

    companion object {
        /**
         * Runs once when the companion is initialized, and every decoded value is discarded.
         */
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 226)
            StringDecryptorUtil.decrypt(byteArrayOf(), 182)
            ArrayStringDecoder.decode(byteArrayOf(), 82)
            ArrayStringDecoder.decode(byteArrayOf(), 18)
            ArrayStringDecoder.decode(byteArrayOf(), 91)
            StringDecryptorUtil.decrypt(byteArrayOf(), 75)
        }
    }
}
