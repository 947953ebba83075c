package app.module.common.ui

import com.android.xpictsouf.tbctssquare.R

/** The attributes of the lib_common widgets that read theirs by index. */
object Styleables {
    /** Index 0: the seconds to count down before the close icon shows. */
    @JvmField
    val CountDownCloseView: IntArray = R.styleable.CountDownCloseView

    /** Index 0: the colour of the title and the gold. */
    @JvmField
    val MySelfGoldView: IntArray = R.styleable.MySelfGoldView

    /** Index 0: the display mode. */
    @JvmField
    val CashProgressLayout: IntArray = R.styleable.CashProgressLayout
}
