/*
 * Routes log calls by Android-style priority to a tag-scoped logger. Each line is built as the
 * caller's tag, then a decoded string, then the message. Verbose goes straight to the xlog Log.v
 * while holding the read side of the shared Logger lock, and debug, info and warn go through the
 * tag logger's matching methods. Errors with a throwable pass tag and message as separate
 * arguments, and any unknown priority falls back to info.
 */
package app.logging2

import app.base.log.Logger
import app.logging.LogSink
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import com.tencent.mars.xlog.Log
import support.strings.StringDecryptorUtil

class XlogLogger : LogSink {
    /**
     * Built lazily, so the tag logger is first created by the first log call, not when the sink is
     * constructed.
     */
    val logger: Logger.TagLogger by lazy { Logger.forTag(StringDecryptorUtil.decrypt(byteArrayOf(), 57)) }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // Priorities follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error
        when (priority) {
            2 -> {
                val target = logger
                val line = ObfuscatedTextDecoder.builderOf(tag)
                    .append(ArrayStringDecoder.decode(byteArrayOf(), 23))
                    .append(message).toString()
                // Writes share the logger's lock with its other users
                val lock = Logger.lock
                // The lock is taken before the try, so the finally block only unlocks a lock that
                // was actually acquired.
                lock.readLock().lock()
                try {
                    Log.v(target.tag, line)
                } finally {
                    lock.readLock().unlock()
                }
            }
            3 -> logger.d(ObfuscatedTextDecoder.builderOf(tag)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(-124, -92), 168)).append(message).toString())
            4 -> logger.i(ObfuscatedTextDecoder.builderOf(tag)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 129)).append(message).toString())
            5 -> logger.w(ObfuscatedTextDecoder.builderOf(tag)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 145)).append(message).toString())
            6 -> {
                // With a throwable, tag and message go to logger.e as separate arguments instead
                // of being joined into one line.
                if (throwable != null) logger.e(throwable, ArrayStringDecoder.decode(byteArrayOf(), 164), tag, message)
                else                   logger.e(ObfuscatedTextDecoder.builderOf(tag)
                    .append(StringDecryptorUtil.decrypt(byteArrayOf(28, 60), 48)).append(message).toString())
            }
            else -> logger.i(ObfuscatedTextDecoder.builderOf(tag)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 202)).append(message).toString())
        }
    }
}
