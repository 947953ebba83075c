package app.phrase.model.data

/**
 * A word offered to fill the puzzle's blank; [priority] is its place in the list of offers and
 * [isEnabled] marks the one the hint points at.
 */
class Tip(val label: String) {
    var priority: Int = 0
    var isEnabled: Boolean = false
}
