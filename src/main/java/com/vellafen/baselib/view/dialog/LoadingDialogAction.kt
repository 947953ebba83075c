/*
 * run shows the same lazily built dialog each time and does nothing while it is already showing,
 * so repeated runs don't stack dialogs.
 */
package com.vellafen.baselib.view.dialog

import android.app.Activity
import app.ui.core.view.loading.ToastAction
import com.vellafen.baselib.view.loading.LoadingDialog

/** Shows a loading dialog over [activity] when run. */
class LoadingDialogAction(private val activity: Activity) : ToastAction {

    private val dialog by lazy { LoadingDialog(activity) }

    override fun run() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
