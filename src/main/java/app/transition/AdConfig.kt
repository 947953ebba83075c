/*
 * Holds the descriptive fields of one ad entry under a fixed appId, plus an optional AppIdValue.
 * AppIdKey and AppIdValue each wrap one string that Gson fills from the JSON key appid, and both
 * base equals and hashCode on that string alone.
 */
package app.transition

import app.util.text.codec.bytes.ArrayStringDecoder
import com.google.gson.annotations.SerializedName

class AdConfig(@JvmField val appId: String) {
    var category: String = ""
    var kind: String = ""
    var url: String = ""
    var region: String = ""
    var name: String = ""
    var rating: String = ""
    var appIdValue: AppIdValue? = null
    /**
     * Unlike the other string fields, author starts from a value decoded anew on every
     * construction rather than from a literal.
     */
    var author: String = ArrayStringDecoder.decrypt(byteArrayOf(), 248)

    companion object {
        init {
            // Decoded at class initialization; the results are not kept.
            ArrayStringDecoder.decrypt(byteArrayOf(), 255)
            ArrayStringDecoder.decrypt(byteArrayOf(), 210)
            ArrayStringDecoder.decrypt(byteArrayOf(), 254)
        }
    }

    class AppIdKey {
        @SerializedName("appid")
        private var appId: String? = null

        override fun toString(): String {
            return ArrayStringDecoder.decrypt(byteArrayOf(), 178) + appId + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdKey) return false

            if (appId != other.appId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null appId hashes to 0, which matches equals treating two null ids as equal.
            return appId?.hashCode() ?: 0
        }
    }

    class AppIdValue {
        @SerializedName("appid")
        private var value: String? = null

        fun getAppId(): String? {
            return value
        }

        override fun toString(): String {
            return ArrayStringDecoder.decrypt(byteArrayOf(), 196) + value + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }
    }

}
