/*
 * Adapts an RxJava Consumer: every received item, whatever its value, invokes the listener with
 * the stored view.
 */
package app.permission.request.ui

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

// 收到事件时把点击转发给监听器
class ClickForwarder<T>(
    private val ms: View,
    private val done: View.OnClickListener
) : Consumer<T?> {
    override fun accept(t: T?) {
        done.onClick(ms)
    }
}
