package app.base.common.lib.fragment.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** The scope a page's timeout runs in. */
class TimeoutScope(val scope: CoroutineScope) {

    /** Whether the wait that the timeout guards is over. */
    class TimeoutState {
        val done = AtomicBoolean(false)
    }
}
