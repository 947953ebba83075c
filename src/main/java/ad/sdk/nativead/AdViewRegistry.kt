/*
 * Lazily created singleton holding built native ad views by integer id, in a map whose single
 * calls are synchronized.
 */
package ad.sdk.nativead

import android.view.View
import java.util.concurrent.ConcurrentHashMap

/** 已建出的原生广告视图，按广告 id。 */
class AdViewRegistry private constructor() {

    @JvmField
    val adMap: MutableMap<Int, View?> = java.util.Collections.synchronizedMap(HashMap())

    companion object {
        private val holder = lazy { AdViewRegistry() }

        @JvmStatic
        fun getInstance(): AdViewRegistry = holder.value
    }
}
