package app.util.metrics

import android.content.res.Resources

/** Sizes taken from the screen. */
object ScreenMetrics {

    /** How tall a bottom card opens: two fifths of the screen's height. */
    @JvmStatic
    fun peekHeight(): Int = Resources.getSystem().displayMetrics.heightPixels * 2 / 5
}
