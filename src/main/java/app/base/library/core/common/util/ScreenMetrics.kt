package app.base.library.core.common.util

import android.content.res.Resources
import com.android.xpictsouf.tbctssquare.R

/**
 * Window settings shared by the game dialogs.
 */
object ScreenMetrics {

    /** The translucent, full-screen dialog style. */
    fun themeResource(): Int = R.style.h_games_dialog

    /** Width of the dialogs' windows: 0, the theme's. */
    fun layoutResource(): Int = 0

    /** Width of the screen, in pixels. */
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** Width of the screen, in pixels, as a call. */
    fun screenWidth(): Int = width

    /** Height of the screen, in pixels. */
    val height: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /** Margin of a flow page from the screen's edges: 16dp, in pixels. */
    fun margin(): Int = (16 * Resources.getSystem().displayMetrics.density).toInt()

    /** The same margin, as the banner page's factory names it. */
    fun dpToPx(): Int = margin()

    /** The same margin, as the flow host's provider names it. */
    fun defaultMargin(): Int = margin()
}
