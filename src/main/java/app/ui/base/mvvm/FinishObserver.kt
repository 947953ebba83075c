/*
 * Observer that finishes its host activity when the observed value is true; the cast throws for
 * non-Boolean values.
 */
package app.ui.base.mvvm

import androidx.databinding.ViewDataBinding
import support.event.DataObserver

class FinishObserver<T : ViewDataBinding>(val host: BaseVmActivity<T, *>) : DataObserver {
    override fun onChanged(value: Any) {
        val isFinish = value as Boolean
        if (isFinish) {
            host.finish()
        }
    }
}
