/*
 * Hands the scan job's boolean result to the fragment's pending callback, then clears that
 * callback so the same one is never called twice.
 */
package app.scan.detail

import media.model.ActionCallback

class CallbackConsumer(
    private val fragment: ScanFragment
) : ActionCallback<Any?> {

    override fun accept(boolean: Any?) {
        val value = boolean as Boolean
        fragment.pendingCallback?.accept(fragment, value)
        fragment.pendingCallback = null
    }
}
