/*
 * Keeps a limit value and an on/off switch on top of Timestamp. Equality and hashing use only
 * limit and enabled and ignore any Timestamp state.
 */
package app.settings

import app.timing.Timestamp
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

/**
 * Settings for limit system
 * 限制配置
 */
class LimitSettings(
    // 限制值
    @JvmField var limit: Int = 50,
    // 限制开关
    @JvmField var enabled: Boolean = true
) : Timestamp() {

    /**
     * Runs the parent reset first, then restores limit to its default of 50 and leaves enabled as
     * it was.
     */
    override fun reset() {
        super.reset()
        limit = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitSettings) return false

        return limit == other.limit && enabled == other.enabled
    }

    /**
     * limit=50 and enabled=true give 50*31+1 = 1551.
     */
    override fun hashCode(): Int = limit * 31 + (if (enabled) 1 else 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 224)).append(limit)
            .append(StringDecoder.decode(byteArrayOf(), 6)).append(enabled)
        return ObfuscatedTextDecoder.closeAndBuild(byteArrayOf(), 112, builder)
    }
}
