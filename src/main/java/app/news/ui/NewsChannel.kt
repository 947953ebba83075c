package app.news.ui

import app.transition.StringPair

/** A news channel tab, as the news sources give their channels: its name and its id. */
typealias NewsChannel = StringPair
