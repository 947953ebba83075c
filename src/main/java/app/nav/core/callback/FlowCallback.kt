package app.nav.core.callback

/** What a flow page tells the flow that opened it. */
interface FlowCallback {
    /** The page is done: the flow closes it. */
    fun close()
}
