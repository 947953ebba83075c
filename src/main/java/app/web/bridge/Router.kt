/*
 * Routes web pages through ARouter and hands their parameters over through a shared GlobalRouter
 * instance. Both entry points create that instance if needed, store the RouteParams under a
 * decoded key, and only then navigate to a decoded path. resolveService returns the navigated
 * object as a RouteService. openPage starts navigation from the given context or, when there is
 * none, from the global ARouter.
 */
package app.web.bridge

import android.content.Context
import app.base.core.route.GlobalRouter
import app.web.bridge.RouteService
import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.kt.ARouterContext
import support.text.StringDecoder

object Router {

    init {
        ByteStrings.decode(byteArrayOf(), 150)
        StringDecoder.decrypt(byteArrayOf(), 80)
    }

    @JvmStatic
    fun resolveService(params: RouteParams): RouteService {
        // Creates the shared router on first use, so the non-null assertion below holds.
        if (GlobalRouter.instance == null) {
            GlobalRouter.instance = GlobalRouter(null)
        }
        val globalRouter = GlobalRouter.instance!!
        //参数传递
        globalRouter.addRouteForcibly(ByteStrings.decode(byteArrayOf(), 188), params)
        // The cast throws if navigation yields anything other than a RouteService, including null.
        return ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 202)).navigation() as RouteService
    }

    @JvmStatic
    fun openPage(context: Context?, params: RouteParams) {
        if (GlobalRouter.instance == null) {
            GlobalRouter.instance = GlobalRouter(null)
        }
        val globalRouter = GlobalRouter.instance!!
        globalRouter.addRouteForcibly(ByteStrings.decode(byteArrayOf(), 55), params)
        if (context != null) {
            val routerContext = ARouterContext(context)
            val path = ByteStrings.decode(byteArrayOf(), 72)
            val postcard: Postcard = routerContext.arouter.build(path)
            postcard.navigation(routerContext.baseContext)
        } else {
            ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 85)).navigation()
        }
    }

    /**
     * Parameters for a page: only url is required, and the other fields default to empty strings
     * or false.
     */
    data class RouteParams(
        var url: String,
        var title: String = "",
        var tag: String = "",
        var extra: String = "",
        var flag: Boolean = false,
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStrings.decode(byteArrayOf(), 161)).append(url)
                .append(ByteStrings.decode(byteArrayOf(), 1)).append(title)
                .append(StringDecoder.decrypt(byteArrayOf(), 123))
                .append(tag).append(StringDecoder.decrypt(byteArrayOf(), 3))
                .append(extra)
                .append(StringDecoder.decrypt(byteArrayOf(), 208)).append(flag)
            return ObfuscatedTextDecoder.finishString(byteArrayOf(-25), 206, builder)
        }
    }
}
