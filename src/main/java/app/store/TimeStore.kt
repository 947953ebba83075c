/*
 * Wraps the default MMKV instance in a lazily created singleton that stores login, sync and
 * refresh timestamps under separate keys. lastLoginTime reads back 0 when its key is absent, while
 * sync and refresh times are only written here.
 */
package app.store

import app.util.text.codec.bytes.ArrayStringDecoder
import com.tencent.mmkv.MMKV
import support.text.StringDecoder

class TimeStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Renaming the JVM setter avoids a clash with setLastLoginTime(Long), which has the same
     * signature.
     */
    @set:JvmName("updateLastLoginTime")
    var lastLoginTime: Long
        get() = mmkv.decodeLong(ArrayStringDecoder.decode(byteArrayOf(), 59), 0L) // Default to 0 if not found
        set(value) {
            mmkv.encode(ArrayStringDecoder.decode(byteArrayOf(), 59), value)
        }

    fun setLastLoginTime(timestamp: Long) {
        lastLoginTime = timestamp
    }

    fun setLastSyncTime(timestamp: Long) {
        mmkv.encode(StringDecoder.StringDecryptorUtil(byteArrayOf(), 25), timestamp)
    }

    fun setLastRefreshTime(value: Long) {
        mmkv.encode(StringDecoder.StringDecryptorUtil(byteArrayOf(), 179), value)
    }

    companion object {
        val instance by lazy { TimeStore() }

        /**
         * Java sees this as sharedInstance on the companion; it returns the same lazy instance.
         */
        @JvmName("sharedInstance")
        fun getInstance(): TimeStore = instance
    }
}
