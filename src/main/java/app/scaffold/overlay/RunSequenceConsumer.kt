/*
 * Adapts a Boolean callback into a fixed before-step, counter decrement and after-step.
 */
package app.scaffold.overlay

import media.model.ActionCallback
import java.util.concurrent.atomic.AtomicInteger

/** Runs [runBefore], decrements [pendingCount], then runs [runAfter]. */
class RunSequenceConsumer(
    val runBefore: Runnable,
    val pendingCount: AtomicInteger,
    val runAfter: Runnable,
) : ActionCallback<Boolean> {

    /**
     * The value is ignored; each call decrements, so repeated calls can push the counter below
     * zero.
     */
    override fun accept(value: Boolean) {
        runBefore.run()
        pendingCount.decrementAndGet()
        runAfter.run()
    }
}
