package app.ui.base.mvvm

import app.ui.core.event.ActionEvent
import androidx.lifecycle.MutableLiveData as ObservableValue
import support.viewmodel.ViewModelScopes

abstract class BaseViewModel : BaseViewModel2() {
    val finishEvent = ObservableValue<Boolean>()

    val actionEvent = ObservableValue<ActionEvent>()

    val viewModelScope by lazy { ViewModelScopes.scopeOf(this) }

}
