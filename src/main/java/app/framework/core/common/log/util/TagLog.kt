package app.framework.core.common.log.util

import android.util.Log

/** The framework's tagged log. */
object TagLog {

    /** A log under one tag. */
    class Tagged(val tag: String) {

        fun d(msg: String) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)
}
