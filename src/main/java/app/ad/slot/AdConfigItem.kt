/*
 * Holds one ad parameter as three strings, with value-based equality and a text form; cacheKey and
 * placement both return value, and name returns key.
 */
package app.ad.slot

import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * 广告参数封装
 */
class AdConfigItem(val key: String, val type: String, val value: String) {

    /** 加载槽与缓存按广告位 id 区分。 */
    val cacheKey: String get() = value

    /** 广告位名。 */
    val name: String get() = key

    val placement: String get() = value

    override fun equals(other: Any?): Boolean =
        this === other || other is AdConfigItem && this.key == other.key &&
                this.type == other.type && this.value == other.value

    /**
     * Mixes key, type and value with multiplier 31, the same fields equals compares, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    override fun toString(): String =
        o0o000oO.oOOOO00O(byteArrayOf(), 163) + key + o00o0o.o00o0o(byteArrayOf(), 185) + type +
                o0o000oO.oOOOO00O(byteArrayOf(), 220) + value + ")"
}
