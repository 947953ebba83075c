package app.social.core.wx.callback

/** The objects that wait for WeChat's answers; each leaves when its page is destroyed. */
class WXCallbackRegistry private constructor() {

    val callbacks: MutableSet<Any> = LinkedHashSet()

    companion object {
        @JvmStatic
        val instance: WXCallbackRegistry by lazy { WXCallbackRegistry() }
    }
}
