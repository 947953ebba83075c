/*
 * Keeps one timestamp in the default MMKV store behind a lazily created singleton.
 */
package app.weather.base

import com.tencent.mmkv.MMKV
import support.strings.StringDecryptorUtil
import support.text.StringDecoder

class CacheStore private constructor() {

    companion object {
        val instance: CacheStore by lazy { CacheStore() }
    }

    private val store: MMKV

    init {
        // The !! throws at first access if MMKV returns no default instance.
        store = MMKV.defaultMMKV()!!
    }

    fun getTimestamp(): Long {
        // Returns 0 when nothing has been stored under the key.
        return store.decodeLong(StringDecryptorUtil.decrypt(byteArrayOf(), 110), 0L)
    }

    fun setTimestamp(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 143), value)
    }
}
