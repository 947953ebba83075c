package app.base.util.tools.common

import android.view.View

/** Small helpers of the app's pages: the log level and view visibility. */
object AppUtils {

    /** The lowest level that is logged (1 debug, 2 verbose detail, 3 info). */
    @JvmField
    var logLevel = 1

    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= logLevel

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
