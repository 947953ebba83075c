/*
 * Holds one grid cell's word and flags, and init always clears hint.
 */
package app.phrase.model.data

data class PhraseCell(var text: String?, var score: Int? = 0, var highlighted: Boolean = false, var hint: String? = null) {
  init {
    hint = null
  }
}
