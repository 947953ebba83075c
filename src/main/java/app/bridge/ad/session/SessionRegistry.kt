/*
 * A lazily created single registry maps an SDK strategy name to the listener waiting on that ad;
 * the synchronized map accepts null listeners.
 */
package app.bridge.ad.session

import ad.mediation.api.callback.listener.AdWrapperListener
import java.util.Collections

/** 正在加载的广告：按 SDK 的策略名找到等它结果的回调。 */
class SessionRegistry private constructor() {

    @JvmField
    val callbacks: MutableMap<String, AdWrapperListener?> = Collections.synchronizedMap(HashMap())

    companion object {
        private val holder = lazy { SessionRegistry() }

        @JvmStatic
        fun getInstance(): SessionRegistry = holder.value
    }
}
