/*
 * Holds a millisecond time value, and the open reset returns it to the current time.
 */
package app.timing

open class Timestamp (
    // 记录的时间戳，默认为创建时的当前时间
    @JvmField var timestamp: Long = System.currentTimeMillis()
) {
    open fun reset() {
        timestamp = System.currentTimeMillis()
    }
}
