package app.common.core.kit.util.log

import android.content.Context
import android.util.Log

/**
 * The weather library's log writer: messages go to the system log under [tag]; debug messages only
 * while [verbose]. [run] starts it: it notes the process it writes for.
 */
class LoggerImpl(context: Context, val tag: String, val verbose: Boolean) : Runnable {

    private val packageName: String = context.packageName

    var started = false
        private set

    override fun run() {
        started = true
        Log.i(tag, packageName)
    }

    fun write(priority: Int, message: String, e: Throwable? = null) {
        if (priority < Log.INFO && !verbose) return
        if (e == null) Log.println(priority, tag, message) else Log.println(priority, tag, message + '\n' + Log.getStackTraceString(e))
    }
}
