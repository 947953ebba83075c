package app.api.core.env.trace

import android.os.SystemClock

/** Marks the steps of the start-up with the time each one was reached. */
object StartupTrace {

    private val marks = LinkedHashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun mark(step: String) {
        marks[step] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    @Synchronized
    fun marks(): Map<String, Long> = LinkedHashMap(marks)
}
