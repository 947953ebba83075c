package app.common.core.kit.tools.log

import android.util.Log

/** The app's tagged log. */
object Logger {

    /** A log under one tag. */
    class TagLogger(val tag: String) {

        fun detail(msg: String) {
            Log.v(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }
    }

    @JvmStatic
    fun tag(tag: String): TagLogger = TagLogger(tag)
}
