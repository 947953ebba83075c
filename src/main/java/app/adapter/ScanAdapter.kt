package app.adapter

import app.ui.list.BaseAdapter
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A list of rows of several types, each type shown by the [BaseAdapter] registered for its class. */
class ScanAdapter : MultiTypeAdapter() {

    /** Shows the items of [clazz] (and of its subclasses) with [adapter]. */
    fun register(clazz: KClass<*>, adapter: BaseAdapter) {
        @Suppress("UNCHECKED_CAST")
        register(clazz.java as Class<Any>, adapter)
    }
}
