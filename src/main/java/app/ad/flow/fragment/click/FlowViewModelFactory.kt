/*
 * Supplies StepAdViewModel to a ViewModelProvider. Any requested class that is neither
 * StepAdViewModel nor one of its supertypes gets an IllegalArgumentException.
 */
package app.ad.flow.fragment.click

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.bytes.ArrayStringDecoder

internal class FlowViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StepAdViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StepAdViewModel() as T
        }
        throw IllegalArgumentException(ArrayStringDecoder.decode(byteArrayOf(), 47))
    }
}
