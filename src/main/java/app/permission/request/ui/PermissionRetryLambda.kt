/*
 * Handles a permission dialog result. A positive button reports true; anything else increments a
 * counter shared on PermissionRequester and either shows the permission fragment again or reports
 * false.
 */
package app.permission.request.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import media.model.ActionCallback

// 在权限请求结果的回调中使用，用来处理是否授权或是否需要重试；累计达到 2 次即视为未授权
class PermissionRetryLambda(
    private val callback: ActionCallback<Boolean>,
    private val activity: FragmentActivity
) : Function1<Int?, Unit> {
    override operator fun invoke(dialogResult: Int?) {
        if (dialogResult == null || dialogResult != DialogInterface.BUTTON_POSITIVE) {
            // The counter is incremented before the check, so starting from 0, the first refusal
            // gives 1 and retries, and the second gives 2 and fails.
            val count = ++PermissionRequester.pendingRequestCount
            if (count >= 2) {
                callback.accept(false)
            } else {
                PermissionRequester.showPermissionFragment(activity, callback)
            }
        } else {
            callback.accept(true)
        }
    }
}
