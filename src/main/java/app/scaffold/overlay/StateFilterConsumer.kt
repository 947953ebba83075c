package app.scaffold.overlay

import ad.model.AdStatusResult
import media.model.ActionCallback
import app.permission.request.ui.PermissionRequester
import o000Oo0O.oO0OooOO.o0o000oO

class StateFilterConsumer(
    val next: ActionCallback<Boolean>,
) : ActionCallback<AdStatusResult<*>> {

    override fun accept(v: AdStatusResult<*>) {
        PermissionRequester.createRequestFragment().debug(o0o000oO.oOOOO00O(byteArrayOf(), 21) + v)
        // Only the status values at ordinals 6 and 7 let the next step run.
        val ordinal = v.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            next.accept(true)
        }
    }
}
