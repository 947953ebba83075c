/*
 * ViewModel base adding LiveData channels for finishing the screen and for action events, plus a
 * ViewModelScopes scope built on first use.
 */
package app.ui.base.mvvm

import app.ui.core.event.ActionEvent
import androidx.lifecycle.MutableLiveData
import support.viewmodel.ViewModelScopes

abstract class BaseViewModel : CloseEventViewModel() {
    val finishEvent = MutableLiveData<Boolean>()

    val actionEvent = MutableLiveData<ActionEvent>()

    val viewModelScope by lazy { ViewModelScopes.scopeOf(this) }

}
