package app.debug.cache

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Works out a value off the main thread: [fetch] runs its block on the IO threads. */
class DeviceIdentity private constructor() {

    fun <T> fetch(block: () -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }

    companion object {
        private val holder by lazy { DeviceIdentity() }

        @JvmStatic
        fun getInstance(): DeviceIdentity = holder
    }
}
