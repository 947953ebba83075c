package app.storage.counter

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The app's counters, kept in the key-value store and read off the main thread. */
class CounterStores private constructor() {

    private val store: MMKV by lazy { MMKV.defaultMMKV() }

    /** The counter [key]; 0 while it was never counted. */
    fun getInt(key: String): Deferred<Int> = getCount(key, 0)

    /** The counter [key], or [defaultValue] while it was never counted. */
    fun getCount(key: String, defaultValue: Int): Deferred<Int> =
        GlobalScope.async(Dispatchers.IO) { store.decodeInt(key, defaultValue) }

    companion object {
        private val holder by lazy { CounterStores() }

        @JvmStatic
        fun instance(): CounterStores = holder
    }
}
