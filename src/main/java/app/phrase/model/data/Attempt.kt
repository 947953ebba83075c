package app.phrase.model.data

/**
 * The phrase puzzle's running totals: answers given ([found]) and right answers ([missed]).
 */
class Attempt(
    var found: Int = 0,
    var missed: Int = 0
)
