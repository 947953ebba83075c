package app.ui.base.mvvm

import app.ui.base.mvvm.BaseViewModel
import app.guide.none.PlaceholderGuide
import app.observable.ObservableValue

abstract class BaseViewModel2 : BaseViewModel() {
    /**
     * Activity关闭事件
     */
    val closeRequested = ObservableValue<Boolean>()

    val dismissEvent = ObservableValue<PlaceholderGuide>()
}
