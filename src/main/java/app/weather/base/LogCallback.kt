/*
 * Sends error reports to Logger, first the tag, or fixed text when the tag is null, then the
 * exception.
 */
package app.weather.base

import support.strings.StringDecryptorUtil
import app.common.core.kit.util.log.Logger
import support.error.report.ErrorCallback

class LogCallback : ErrorCallback {

    override fun onError(tag: String?, e: Exception?) {
        val output = tag ?: StringDecryptorUtil.decrypt(byteArrayOf(), 39)
        Logger.logError(output)
        // The exception is passed on even when null.
        Logger.logException(e, StringDecryptorUtil.decrypt(byteArrayOf(), 213))
    }
}
