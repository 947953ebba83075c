package app.widget.log

import android.util.Log

/** A widget's event log under one tag. */
class Logger private constructor(val tag: String) {

    fun track(event: String) {
        Log.i(tag, event)
    }

    companion object {
        @JvmStatic
        fun create(tag: String): Logger = Logger(tag)
    }
}
