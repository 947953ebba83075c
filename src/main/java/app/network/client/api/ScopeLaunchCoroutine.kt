package app.network.client.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs block in a new coroutine; any Throwable is printed instead of propagated.
fun CoroutineScope.ScopeLaunchCoroutine(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
