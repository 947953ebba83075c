/*
 * Keeps one lazily created registry instance that stores at most one TypedListener for each type.
 */
package app.guide.registry

import app.guide.event.TypedListener
import support.strings.StringDecryptorUtil

class GuideRegistry private constructor() {

    private val listeners by lazy { mutableMapOf<Int, TypedListener>() }

    fun register(listener: TypedListener) {
        // Registering a second listener with the same type replaces the earlier one.
        listeners[listener.type] = listener
    }

    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 140)
        }

        val instance by lazy { GuideRegistry() }
    }
}
