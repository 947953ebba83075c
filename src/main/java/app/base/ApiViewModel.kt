/*
 * Runs suspend blocks in the view model's scope, which cancels them when it is cleared; any
 * failure is printed, not rethrown.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {

    fun <T> launch(block: suspend () -> T) =
        viewModelScope.launch {
            kotlin.runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
            }
        }
}
