package com.app.base

import com.android.xpictsouf.tbctssquare.R

/** The attributes of QueueTextView: text, colour, size and style of its third, first and second line. */
object QueueTextViewStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.QueueTextView
}
