package com.base.lib.common.log.core.impl

import android.util.Log

/** A logger that writes its lines under one tag to the Android log. */
open class Logger(val tag: String) {

    fun debug(msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i(tag, msg)
    }

    fun warn(msg: String) {
        Log.w(tag, msg)
    }

    fun error(msg: String) {
        Log.e(tag, msg)
    }

    fun log(msg: String) {
        Log.i(tag, msg)
    }
}
