package app.base.core.route

/**
 * Values handed from one page to the next under a key: the opener puts them in, the page that
 * opens reads or takes them out.
 */
class GlobalRouter(initial: Map<String, Any?>? = null) {

    private val values = HashMap<String, Any?>()

    init {
        if (initial != null) values.putAll(initial)
    }

    /** Puts [value] under [key], over whatever was there. */
    @Synchronized
    fun addRouteForcibly(key: String, value: Any?) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = values[key]

    @Synchronized
    fun remove(key: String): Any? = values.remove(key)

    companion object {
        @JvmStatic
        var instance: GlobalRouter? = null
    }
}
