/*
 * Log levels mapped to android.util.Log priority numbers, from VERBOSE through ERROR.
 */
package app.ad.api.common.config

/** 日志级别，值为 android.util.Log 的优先级。 */
enum class LogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6)
}
