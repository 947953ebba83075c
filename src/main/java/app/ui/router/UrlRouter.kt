/*
 * Maps URL prefixes to route values and resolves a URL to the value of a prefix it starts with.
 * addRoute stores a mapping and logs the whole table. dispatch scans the keys in HashMap order, so
 * when several prefixes match, which one wins is not fixed. For a usable match it copies pairs
 * from the extra string into the shared ExtraStore before passing the value to the callback;
 * otherwise the callback gets an empty string.
 */
package app.ui.router

import app.base.log.Logger
import app.common.core.kit.ui.store.ExtraStore
import app.text.bytes.ByteStrings
import support.text.StringDecoder

class UrlRouter {
    val routes: HashMap<String, String> = HashMap<String, String>()

    // Registers the route on this router but hands back the shared instance
    @Synchronized
    fun addRoute(key: String, path: String): UrlRouter {
        routes[key] = path
        val logger = Logger.forTag(ByteStrings.decode(byteArrayOf(), 40))
        logger.append(ByteStrings.decode(byteArrayOf(), 112) + routes)
        return getInstance()
    }

    /**
     * Only the first matching key is tried: if its value is empty the loop breaks, and the
     * callback gets "" even when another prefix would also match.
     */
    fun dispatch(url: String, extra: String?, callBack: (String?) -> Unit) {
        for (key in routes.keys) {
            if (url.startsWith(key)) {
                val value = routes[key].orEmpty()
                if (value.isNotEmpty()) {
                    if (!extra.isNullOrEmpty()) {
                        for (element in extra!!.split(StringDecoder.decode(byteArrayOf(), 106))) {
                            val components = element.split(StringDecoder.decode(byteArrayOf(), 186))
                            // An element that splits into one part, or into three or more, is
                            // logged and not stored.
                            if (components.size == 2) {
                                // Pairs go into the shared store before the callback runs, so the
                                // callback can read them.
                                val store = ExtraStore.getInstance()
                                store.put(components[0], components[1])
                                val logger =
                                    Logger.forTag(ByteStrings.decode(byteArrayOf(), 40))
                                logger.append(ByteStrings.decode(byteArrayOf(), 82) + components)
                            } else {
                                val logger =
                                    Logger.forTag(ByteStrings.decode(byteArrayOf(), 40))
                                logger.append(StringDecoder.decode(byteArrayOf(), 236) + components + "]")
                            }
                        }
                    }
                    val logger = Logger.forTag(ByteStrings.decode(byteArrayOf(), 40))
                    logger.append(url + ByteStrings.decode(byteArrayOf(), 82) + value)
                    // The callback runs at most once per call, on the caller's thread.
                    callBack.invoke(value)
                    return
                }
                break
            }
        }
        val logger = Logger.forTag(ByteStrings.decode(byteArrayOf(), 40))
        logger.appendText(url + StringDecoder.decode(byteArrayOf(), 76))
        callBack.invoke("")
    }

    companion object {
        /**
         * Created on first use under a lock, so every caller shares one router and one route
         * table.
         */
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UrlRouter() }

        fun getInstance(): UrlRouter {
            return instanceLazy.value
        }
    }
}
