package app.common.core.kit.ui.store

/**
 * Values handed from one page to the next in memory (such as the fragment a container page shows).
 */
class ExtraStore private constructor() {

    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        private val instance = ExtraStore()

        @JvmStatic
        fun getInstance(): ExtraStore = instance
    }
}
