/*
 * Wraps a fixed Long as a Callable that returns it on every call.
 */
package ads.settings

import java.util.concurrent.Callable

class LongValueCallable<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
