/*
 * Exposes one decoded string as a Callable; each call repeats the decoding.
 */
package app.browser.bridge

import support.text.StringDecoder
import java.util.concurrent.Callable

object StringCallable : Callable<String> {

    override fun call(): String {
        return StringDecoder.decrypt(byteArrayOf(), 149)
    }

}
