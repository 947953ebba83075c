package app.base.log

import com.tencent.mars.xlog.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A logger that writes its lines, under its tag, to the xlog writer. Writes take the read side of
 * [lock], which every user of the writer shares.
 */
open class Logger(val tag: String) {

    fun d(msg: String) = write { Log.d(tag, msg) }

    fun i(msg: String) = write { Log.i(tag, msg) }

    fun w(msg: String) = write { Log.w(tag, msg) }

    fun e(msg: String) = write { Log.e(tag, msg) }

    /** Logs the formatted message with the throwable's stack trace. */
    fun e(throwable: Throwable, format: String, vararg args: Any?) =
        write { Log.e(tag, String.format(format, *args) + '\n' + android.util.Log.getStackTraceString(throwable)) }

    private inline fun write(block: () -> Unit) {
        lock.readLock().lock()
        try {
            block()
        } finally {
            lock.readLock().unlock()
        }
    }

    /** A logger bound to one tag. */
    class TagLogger(tag: String) : Logger(tag) {
        fun append(msg: String) = d(msg)

        fun appendText(msg: String) = w(msg)
    }

    companion object {
        @JvmField
        val lock = ReentrantReadWriteLock()

        @JvmStatic
        fun forTag(tag: String): TagLogger = TagLogger(tag)
    }
}
