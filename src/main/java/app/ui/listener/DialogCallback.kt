package app.ui.listener

/** What a dialog tells its owner: the confirm button was pressed, or the dialog went away. */
interface DialogCallback {
    fun onConfirm()
    fun onDismiss()
}
