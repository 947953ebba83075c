package app.scan.detail

import media.model.ActionCallback

class CallbackConsumer(
    private val fragment: ScanFragment
) : ActionCallback {

    override fun accept(boolean: Any?) {
        val value = boolean as Boolean
        fragment.pendingCallback?.call(fragment, value)
        fragment.pendingCallback = null
    }
}
