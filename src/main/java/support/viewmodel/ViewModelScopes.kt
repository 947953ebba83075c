package support.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelScopes {

    /** The coroutine scope of [model], cancelled when the model is cleared. */
    fun scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope
}
