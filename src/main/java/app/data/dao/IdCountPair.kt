/*
 * Pairs a stamp with a count as a value, plus a mutable lastIndex that equals, hashCode and
 * toString all ignore.
 */
package app.data.dao

import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class IdCountPair(
    @JvmField val stamp: Long,
    @JvmField val count: Int,
) {
    @JvmField var lastIndex: Int? = null

    override fun equals(other: Any?): Boolean =
        if (this !== other) (other is IdCountPair && stamp == other.stamp && count == other.count)
        else true

    /**
     * For stamp 2 and count 3, this gives 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int = 31 * stamp.hashCode() + count

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 210)).append(stamp)
            .append(StringDecoder.decode(byteArrayOf(), 244)).append(count)
        return ObfuscatedTextDecoder.build(byteArrayOf(), 176, builder)
    }
}
