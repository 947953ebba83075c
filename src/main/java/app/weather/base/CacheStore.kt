package app.weather.base

import com.tencent.mmkv.MMKV
import protect.strings.StringDecryptorUtil
import app.text.decode.impl.strings.StringDecoder

class CacheStore private constructor() {

    companion object {
        val instance: CacheStore by lazy { CacheStore() }
    }

    private val store: MMKV

    init {
        store = MMKV.defaultMMKV()!!
    }

    fun getTimestamp(): Long {
        return store.decodeLong(StringDecryptorUtil.decrypt(byteArrayOf(), 110), 0L)
    }

    fun setTimestamp(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 143), value)
    }
}
