/*
 * Shows the data of each successful Resource as the view's gold text; other states leave the text
 * unchanged.
 */
package app.ui.widget

import androidx.lifecycle.Observer
import media.model.Resource

class GoldObserver<T>(binder: GoldBinder) : Observer<T> {
    // 所属的绑定器
    private val binder = binder

    override fun onChanged(value : T) {
        val item = value as Resource<*>
        if(item.isSuccess()) {
            binder.goldView.myselfGold.setText(item.data.toString())
        }
    }
}
