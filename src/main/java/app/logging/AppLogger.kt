/*
 * Relays log calls to the LogSink delegate held by BaseHolder, as a lazily created singleton. A
 * call is dropped silently when enabled is false or no sink is held.
 */
package app.logging

import app.image.core.BaseHolder
import support.text.StringDecoder

class AppLogger : BaseHolder<LogSink>(), LogSink {

    @JvmField
    var enabled = true

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        value?.log(priority, tag, message, throwable)
    }

    companion object {
        private val instance = lazy { AppLogger() }

        init {
            // Decoded at class load; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 96)
        }

        fun getInstance(): AppLogger = instance.value
    }
}
