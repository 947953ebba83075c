package app.lock.forceshow.util

import app.activity.tracker.storage.LogChannel
import app.logging.Logger

/**
 * Hands out the logger that the support parts write to: the app's [LogChannel].
 */
object SupportComponentProvider {

    @JvmStatic
    fun createComponent(): Logger = LogChannel

    @JvmStatic
    fun getComponent(): Logger = LogChannel
}
