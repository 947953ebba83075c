package app.search.viewmodel

/** One hot word of the search page. */
data class Hotword(val text: String = "")
