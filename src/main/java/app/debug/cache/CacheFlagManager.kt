package app.debug.cache

import android.content.Context
import java.util.concurrent.Callable

/** The debug flag the libraries are started with ([isCacheFlagSet]), and the context they may read. */
object CacheFlagManager {

    @JvmStatic
    var contextProvider: Callable<Context>? = null

    @JvmStatic
    var forceCache: Boolean = false

    @JvmStatic
    fun isCacheFlagSet(): Boolean = forceCache
}
