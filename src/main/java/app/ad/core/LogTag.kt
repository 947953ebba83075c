package app.ad.core

/** The tags that log lines are filed under. */
enum class LogTag {
    NEWS
}
