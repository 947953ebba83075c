package app.lock.nav.core.callback

// Called once the flow that was handed this callback is over.
fun interface Callback {
    fun call()
}
