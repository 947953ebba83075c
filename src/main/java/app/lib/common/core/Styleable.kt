package app.lib.common.core

import com.android.xpictsouf.tbctssquare.R

/** The attributes of the lib_common views that read theirs by index. */
object Styleable {
    /**
     * 0 animation duration, 1 animation style, 2 font, 3 gravity, 4 flip interval, 5 single line,
     * 6 text colour, 7 text size.
     */
    @JvmField
    val MarqueeView: IntArray = R.styleable.MarqueeView
}
