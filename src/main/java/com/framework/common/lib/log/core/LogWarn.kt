package com.framework.common.lib.log.core

import app.activity.tracker.storage.LogChannel

/** Writes a warning to the app's log. */
fun logWarn(message: String) {
    LogChannel.warn(message)
}
