package app.store

import app.protect.strings.array.ArrayStringDecoder
import com.tencent.mmkv.MMKV
import strings.decode.StringDecoder

class TimeStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    var lastLoginTime: Long
        get() = mmkv.decodeLong(ArrayStringDecoder.decode(byteArrayOf(), 59), 0L) // Default to 0 if not found
        set(value) {
            mmkv.encode(ArrayStringDecoder.decode(byteArrayOf(), 182), value)
        }

    fun setLastSyncTime(timestamp: Long) {
        mmkv.encode(StringDecoder.StringDecryptorUtil(byteArrayOf(), 25), timestamp)
    }

    fun setLastRefreshTime(value: Long) {
        mmkv.encode(StringDecoder.StringDecryptorUtil(byteArrayOf(), 179), value)
    }

    companion object {
        val instance by lazy { TimeStore() }
    }
}
