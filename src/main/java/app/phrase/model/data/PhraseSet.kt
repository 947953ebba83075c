package app.phrase.model.data

import app.store.model.ItemRecord

/**
 * One phrase puzzle: two phrases crossing in a 4x4 grid ([hints], row by row). The blank is the
 * cell at [row], [column]: the [item] phrase runs down that column, the [mode] phrase along that
 * row, and [text] is the word they share. [answers] are the words offered to fill it.
 */
class PhraseSet(
    val column: Int,
    val row: Int,
    val item: ItemRecord,
    val mode: ItemRecord,
    val text: String,
    val hints: MutableList<PhraseCell?>,
    val answers: MutableList<Tip>
)
