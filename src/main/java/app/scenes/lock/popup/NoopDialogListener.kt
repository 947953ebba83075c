package app.scenes.lock.popup

import android.content.DialogInterface

object NoopDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
