package sdk.base.util.value.lookup

import app.base.core.route.GlobalRouter

/** Reads a value that a page was handed, leaving it in place for the page's other parts. */
object ValueLookup {

    @JvmStatic
    fun get(holder: GlobalRouter, key: String): Any? = holder.get(key)
}
