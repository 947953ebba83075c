/*
 * Keeps one lazily created, thread-safe shared instance that carries an atomic started flag,
 * initially false.
 */
package app.ads.launch

import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager {
    companion object {
        val sharedInstance: SessionManager by lazy { SessionManager() }
        private val TAG: String = StringDecoder.decrypt(byteArrayOf(), 209)
    }

    val started = AtomicBoolean(false)
}
