package com.app.core.base

import com.base.lib.common.log.core.impl.Logger

/** The app's general log. */
object AppLog {

    private val logger = Logger("AppLog")

    @JvmStatic
    fun logger(): Logger = logger
}
