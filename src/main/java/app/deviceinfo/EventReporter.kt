/*
 * Logs analytics events as text through one named Logger: report prefixes a fixed label to the
 * event, and reportEvent writes decoded text with the event, a separator, the parameter map and a
 * closing bracket.
 */
package app.deviceinfo

import app.logging.Logger
import app.nav.core.AnalyticsSink
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class EventReporter : AnalyticsSink {

    override fun report(event: String) {
        Logger.get(ArrayStringDecoder.xorDecode(byteArrayOf(), 112)).log(StringDecoder.decrypt(byteArrayOf(), 180) + event)
    }

    override fun reportEvent(event: String, params: Map<String, String>) {
        val logger = Logger.get(ArrayStringDecoder.xorDecode(byteArrayOf(), 112))
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 29, builder, event)
        logger.log(
            builder.append(ArrayStringDecoder.xorDecode(byteArrayOf(), 146)).append(params).append(']').toString()
        )
    }
}
