/*
 * Forwards fragment creation and availability checks to the FragmentRouterApi delegate held by
 * BaseHolder, logging each call. When no delegate is held, createFragment logs an error and
 * returns null, and queryAvailable logs an error and answers false through the callback, so a
 * caller still gets an answer. The constructor is private, so the lazily created router is reached
 * only through getInstance.
 */
package app.fragments

import androidx.fragment.app.Fragment
import app.image.core.BaseHolder
import strings.codec.StringCodec
import support.text.StringDecoder
import media.model.ActionCallback

class FragmentRouter private constructor() : BaseHolder<FragmentRouterApi>(), FragmentRouterApi {



    override fun createFragment(id: Int, name: String): Fragment? {
        DefaultLogger.info(StringDecoder.decode(byteArrayOf(), 99), StringCodec.decode(byteArrayOf(), 213) + id)

        // Reading the delegate once into a local means the null check and the call see the same
        // object.
        val d = value
        if (d == null) {
            DefaultLogger.error(
                StringDecoder.decode(byteArrayOf(), 48), StringCodec.decode(byteArrayOf(), 221)
            )
            return null
        }
        return d.createFragment(id, name)
    }

    override fun queryAvailable(callback: ActionCallback<Boolean>) {

        DefaultLogger.info(StringCodec.decode(byteArrayOf(), 150), StringCodec.decode(byteArrayOf(), 142))

        val value1 = value
        if (value1 == null) {
            DefaultLogger.error(StringDecoder.decode(byteArrayOf(), 19), StringCodec.decode(byteArrayOf(), 138));
            callback.accept(false)
            return
        }

        value1.queryAvailable(callback)
    }


    companion object {
        private val instance = lazy { FragmentRouter() }

        init {
            // Decoded at class load; the result is discarded.
            StringCodec.decode(byteArrayOf(), 121)
        }

        fun getInstance(): FragmentRouter = instance.value
    }

}
