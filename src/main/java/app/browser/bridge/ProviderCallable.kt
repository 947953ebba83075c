/*
 * Wraps Logger.create as a Callable, returning whatever it produces on each call.
 */
package app.browser.bridge

import app.runtime.logging.Logger
import java.util.concurrent.Callable

object ProviderCallable :
    Callable<Logger.PairResult> {
    override fun call(): Logger.PairResult {
        return Logger.create()
    }
}
