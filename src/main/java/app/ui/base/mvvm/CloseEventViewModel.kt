/*
 * Holds two LiveData values that subclasses and their screens share: a close-request flag and a
 * dismiss value.
 */
package app.ui.base.mvvm

import androidx.lifecycle.ViewModel
import app.guide.none.PlaceholderGuide
import androidx.lifecycle.MutableLiveData

abstract class CloseEventViewModel : ViewModel() {
    /**
     * Activity关闭事件
     */
    val closeRequested = MutableLiveData<Boolean>()

    val dismissEvent = MutableLiveData<PlaceholderGuide>()
}
