/*
 * Holds the bridge's settings: debug, enforcement and cache flags, the host pair, and callables
 * that supply the activity class, a provider result and a name. Only host and
 * activityClassProvider have no default; the other two callables default to ProviderCallable and
 * StringCallable.
 */
package app.browser.bridge

import app.runtime.logging.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import app.util.format.builder.impl.BuilderDecoder
import support.text.StringDecoder
import java.util.concurrent.Callable

data class BridgeOptions(
    val debug: Boolean = false,
    val host: IntPair,
    val activityClassProvider: Callable<Class<*>>,
    val providerFactory: Callable<Logger.PairResult> = ProviderCallable,
    val enforced: Boolean = false,
    val cached: Boolean = false,
    val nameProvider: Callable<String> = StringCallable
) {
    /**
     * Builds the text field by field, with a decoded label before each value, then passes the
     * builder to appendDecoded and returns its result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 16)).append(debug)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 222)).append(host)
            .append(StringDecoder.decrypt(byteArrayOf(), 229))
            .append(activityClassProvider).append(StringDecoder.decrypt(byteArrayOf(), 142))
            .append(providerFactory)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 161))
            .append(enforced).append(StringDecoder.decrypt(byteArrayOf(), 49))
            .append(cached).append(StringDecoder.decrypt(byteArrayOf(), 238)).append(nameProvider)
        return BuilderDecoder.appendDecoded(byteArrayOf(), 40, builder)
    }
}
