/*
 * Single destination for log entries: priority, tag, message and an optional throwable.
 */
package app.logging

interface LogSink {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}
