/*
 * Runs the block on clicks, with repeats throttled through RxBinding and RxJava.
 */
package app.permission.request.ui

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

// 对 View 点击事件做节流处理：一段时间内多次点击，只会处理第一次有效点击，避免按钮被快速重复点击造成多次触发；
// 其实相当于一个简化版的防抖/节流工具
fun View.throttleClicks(block: (View) -> Unit) {
    // clicks() installs the view's OnClickListener, replacing one set earlier.
    this.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(Consumer<Unit> { block(this) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
}
