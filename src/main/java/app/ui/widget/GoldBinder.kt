/*
 * Calling a binder with a MutableLiveData observes it for the owner's lifecycle through a
 * GoldObserver that writes into goldView.
 */
package app.ui.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class GoldBinder(owner: LifecycleOwner, goldView: MySelfGoldView, timeInterval: Float) : (Any?) -> Any {
    private val owner = owner
    val goldView = goldView
    override fun invoke(p1: Any?): Any {
        // Any other argument fails this cast with ClassCastException.
        val scenario = p1 as MutableLiveData<*>
        scenario.observe(owner, GoldObserver<Any?>(this))

        return Unit
    }
}
