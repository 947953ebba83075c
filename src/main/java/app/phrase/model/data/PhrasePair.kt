/*
 * An immutable pairing of a ScoreRecord with an Attempt, compared by value.
 */
package app.phrase.model.data

data class PhrasePair(val source: ScoreRecord, val position: Attempt) {
}
