package app.nav.core

import com.android.xpictsouf.tbctssquare.R

/** The attributes of the loading-state layouts. */
object LoadingStateAttrs {
    /** 0 empty icon, 1 empty layout, 2 empty text, 3 error icon, 4 error layout, 5 error text. */
    @JvmField
    val loadingStateStyleable: IntArray = R.styleable.LoadingStateLayout
}
