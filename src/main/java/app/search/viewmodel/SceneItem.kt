package app.search.viewmodel

/** One hot word of the search page. */
data class SceneItem(val text: String = "")
