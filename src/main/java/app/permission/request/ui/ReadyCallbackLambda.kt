/*
 * Wraps a Boolean callback as a one-argument function for result handlers.
 */
package app.permission.request.ui

import media.model.ActionCallback

// 在权限检查中，用于给权限请求方返回最终结果；结果值不参与判断，始终回调 true
class ReadyCallbackLambda(private val callback: ActionCallback<Boolean>) : Function1<Int, Unit> {
    override fun invoke(requestResult: Int) {
        callback.accept(true)
    }
}
