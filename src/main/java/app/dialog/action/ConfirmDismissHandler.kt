/*
 * Routes dialog confirm and dismiss events to two optional action callbacks, each called with
 * true.
 */
package app.dialog.action

import app.ui.listener.DialogCallback
import media.model.ActionCallback

/**
 * Either action may be null, and the matching event is then ignored.
 */
class ConfirmDismissHandler(
    private val confirmAction: ActionCallback<Boolean>?,
    private val cancelAction: ActionCallback<Boolean>?
) : DialogCallback {
    override fun onConfirm() {
        confirmAction?.accept(true)
    }

    override fun onDismiss() {
        cancelAction?.accept(true)
    }
}
