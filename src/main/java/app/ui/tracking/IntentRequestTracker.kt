/*
 * Gives each intent a request id: every call increments one shared atomic counter and stores its
 * decimal string as an intent extra. The same string is returned so the caller can match the
 * request later.
 */
package app.ui.tracking

import android.content.Intent
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import app.base.log.Logger
import app.text.bytes.ByteStrings
import support.text.StringDecoder

object IntentRequestTracker {

    // Request ids start from a time-based seed so they differ between runs
    val counterLazy = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    val maxTracked = 10
    val trackedIds: HashSet<String> = HashSet(32)
    val pendingIds = LinkedList<String>()

    init {
        StringDecoder.decode(byteArrayOf(), 118)
        ByteStrings.decode(byteArrayOf(), 155)
    }

    val logger: Logger.TagLogger
        get() = Logger.forTag(StringDecoder.decode(byteArrayOf(), 190))

    fun attachRequestId(intent: Intent): String {
        // The first id is the seed plus one, for example 501 when the seed is 500. The atomic
        // increment never repeats an id across threads.
        val reqId = counterLazy.value.incrementAndGet().toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 238), reqId)
        return reqId
    }
}
