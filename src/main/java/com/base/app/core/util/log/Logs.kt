package com.base.app.core.util.log

import android.util.Log
import com.base.lib.common.log.core.impl.Logger

/** The app's logs: tagged loggers and plain printed lines. */
object Logs {

    private const val PRINT_TAG = "Logs"

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun print(message: String?) {
        Log.i(PRINT_TAG, message ?: "null")
    }
}
