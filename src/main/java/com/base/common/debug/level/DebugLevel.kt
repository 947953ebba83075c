package com.base.common.debug.level

import app.cache.expiry.CacheKeys
import app.common.storage.prefs.PrefsStore

/**
 * The app's debug level: 1 while the debug console's switch is on, else 0. A check for a level
 * passes when the current level reaches it.
 */
object DebugLevel {

    @JvmStatic
    val level: Int
        get() = if (PrefsStore.getBoolean(CacheKeys.consoleSwitchKey, false)) 1 else 0

    @JvmStatic
    fun isEnabled(level: Int): Boolean = this.level >= level
}
