package app.ui.base.mvvm

import androidx.lifecycle.ViewModel
import app.guide.none.PlaceholderGuide
import androidx.lifecycle.MutableLiveData as ObservableValue

abstract class BaseViewModel2 : ViewModel() {
    /**
     * Activity关闭事件
     */
    val closeRequested = ObservableValue<Boolean>()

    val dismissEvent = ObservableValue<PlaceholderGuide>()
}
