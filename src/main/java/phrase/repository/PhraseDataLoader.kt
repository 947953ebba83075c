/*
 * Builds a random phrase puzzle from the repository's data source. It picks a row and a column in
 * 0..3, fetches a first item, takes its word at that column, and then looks up a second item with
 * that word. A 4x4 grid lays the two items' words across each other, meeting at the shared word. A
 * tip list mixes fetched alternatives with the shared word at a random slot. A missing first or
 * second item restarts the whole attempt.
 */
package phrase.repository

import android.util.Log
import app.phrase.model.data.PhraseCell
import app.phrase.model.data.PhraseSet
import app.phrase.model.data.Tip
import app.security.text.codec.ObfuscatedTextDecoder
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil

class PhraseDataLoader(private val repository: PhraseRepository) {

    /**
     * Does not return until one pass builds a set: a null first or second item repeats every
     * random choice, while a null tip list throws.
     */
    fun getPhraseData(): PhraseSet? {
        var result: PhraseSet?
        // Retries until a complete phrase set could be built
        do {
            val mode = PhraseRepository.DEFAULT_MODE
            val targetRow = (0..3).random()
            val targetColumn = (0..3).random()

            // Only logs the chosen indices, and nothing here feeds the result.
            val tag = ByteStrings.decode(byteArrayOf(), 151)
            val builder = StringBuilder()
            ObfuscatedTextDecoder.appendDecodedInt(byteArrayOf(), 56, builder, targetRow)
            Log.i(tag, builder.append(ByteStrings.decode(byteArrayOf(), 177)).append(targetColumn).append(StringDecryptorUtil.decrypt(byteArrayOf(), 105)).append(1f).toString())

            val selectedItem = repository.dao.fetchDefaultItem()
            Log.i(StringDecryptorUtil.decrypt(byteArrayOf(), 37), StringDecryptorUtil.decrypt(byteArrayOf(), 124) + selectedItem)

            if (selectedItem == null) {
                Log.i(ByteStrings.decode(byteArrayOf(), 221), StringDecryptorUtil.decrypt(byteArrayOf(), 154))
                result = null
            } else {
                // The shared word is the first item's field at targetColumn, as mapped by wordAt.
                val commonTerm = repository.wordAt(selectedItem, targetColumn)
                Log.i(ByteStrings.decode(byteArrayOf(), 34), StringDecryptorUtil.decrypt(byteArrayOf(), 90) + commonTerm)

                val selectedMode = repository.dao.fetchItem(targetRow, commonTerm, selectedItem.name, 1f)
                Log.i(ByteStrings.decode(byteArrayOf(), 186), StringDecryptorUtil.decrypt(byteArrayOf(), 183) + selectedMode)

                if (selectedMode != null) {
                    val grid = ArrayList<PhraseCell?>()

                    // 4x4 grid: one line holds the second item's words, the crossing line the first item's; other cells stay empty
                    for (rowIndex in 0..3) {
                        for (colIndex in 0..3) {
                            // For example, targetRow 2 and targetColumn 1 fill row 1 with the
                            // second item's words and column 2 with the first item's. Cell (1,2),
                            // index 6 in row-major order, gets the first item's word at position
                            // 1, which is the shared word, and is highlighted.
                            if (rowIndex == targetColumn && colIndex == targetRow) {
                                grid.add(PhraseCell(repository.wordAt(selectedItem, rowIndex), highlighted = true))
                            } else if (rowIndex == targetColumn) {
                                grid.add(PhraseCell(repository.wordAt(selectedMode, colIndex)))
                            } else if (colIndex == targetRow) {
                                grid.add(PhraseCell(repository.wordAt(selectedItem, rowIndex)))
                            } else {
                                grid.add(PhraseCell(text = null))
                            }
                        }
                    }

                    val commonTerms = repository.dao.fetchItems(targetRow, commonTerm, 3, 1f)
                        ?: throw NullPointerException(ByteStrings.decode(byteArrayOf(), 250))

                    val terms = ArrayList<Tip>()
                    for (term in commonTerms) {
                        terms.add(Tip(label = term))
                    }

                    // The random bound is inclusive, so with 3 fetched tips the shared word lands
                    // at index 0 to 3 and may come last.
                    terms.add((0..commonTerms.size).random(), Tip(label = commonTerm))

                    result = PhraseSet(targetRow, targetColumn, selectedItem, selectedMode, commonTerm, grid, terms)
                } else {
                    Log.i(StringDecryptorUtil.decrypt(byteArrayOf(), 85), StringDecryptorUtil.decrypt(byteArrayOf(), 60))
                    result = null
                }
            }
        } while (result == null)

        return result
    }
}
