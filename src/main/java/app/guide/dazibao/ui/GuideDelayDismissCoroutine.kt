/*
 * Suspends five seconds, then dismisses the guide held by the owning view model, if there is one.
 */
package app.guide.dazibao.ui

import kotlinx.coroutines.delay

class GuideDelayDismissCoroutine(private val owner: VisibilityConsumer<*>) {
   suspend fun dismissAfterDelay() {
        delay(5000L)

        owner.setup.host.owner.guide?.dismiss()
    }
}
