package app.lock.nav.core.callback

import app.nav.core.callback.FlowCallback

// Called once the flow that was handed this callback is over.
fun interface Callback : FlowCallback {
    fun call()

    /** The flow closing its page is the end the callback waits for. */
    override fun close() = call()
}
