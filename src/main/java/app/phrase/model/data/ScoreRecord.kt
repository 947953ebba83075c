package app.phrase.model.data

import app.timing.Timestamp

/**
 * The phrase puzzle's record of the day: how many puzzles may be answered ([limit]), how many
 * were ([hits]), how many of those were right ([completed]) and the current run of right answers
 * ([streak]).
 */
class ScoreRecord(
    var limit: Int = 50,
    var hits: Int = 0,
    var completed: Int = 0,
    var streak: Int = 0
) : Timestamp()
