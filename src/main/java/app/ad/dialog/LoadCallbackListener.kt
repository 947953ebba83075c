package app.ad.dialog

import app.about.util.AppLog
import app.ad.slot.AdSlot
import media.model.ActionCallback

/** Receives the slot the dialog's request made, before it loads, and logs it under the dialog's tag. */
class LoadCallbackListener(private val dialog: AdLoadingDialog) : ActionCallback<AdSlot?> {

    override fun accept(slot: AdSlot?) {
        AppLog.logError(dialog.javaClass.simpleName, slot.toString())
    }
}
