/*
 * Creates PhraseViewModel for a ViewModelProvider and rejects any other requested class.
 */
package app.phrase.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.bytes.ArrayStringDecoder

class PhraseViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for PhraseViewModel or any supertype of it, such as ViewModel, so the cast below
        // holds.
        if (!modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            throw IllegalArgumentException(
                ArrayStringDecoder.decode(
                    byteArrayOf(),
                    213
                )
            )
        }
        @Suppress("UNCHECKED_CAST")
        return PhraseViewModel() as T
    }
}
