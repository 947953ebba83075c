package app.guide.none

/**
 * Holds an enters flag that defaults to false and an optional untyped payload.
 */
data class PlaceholderGuide(
    val enters: Boolean = false,
    val payload: Any? = null,
)
