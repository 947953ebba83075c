/*
 * A single holder for the whole process, created on the first getInstance call, of the listeners
 * that are told every ad result.
 */
package core

import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import media.model.ActionCallback
import java.util.concurrent.CopyOnWriteArrayList

/** 对所有广告结果都要知道的监听者：每个广告请求的结果在交给请求方之后也交给它们。 */
class AdResultListeners private constructor() {

    /**
     * Copy-on-write, so a listener may be added or removed while results are being delivered; each
     * pass sees a snapshot.
     */
    @JvmField
    val actionListeners: MutableList<ActionCallback<AdStatusResult<AdSlot>>> = CopyOnWriteArrayList()

    companion object {
        private val holder = lazy { AdResultListeners() }

        @JvmStatic
        fun getInstance(): AdResultListeners = holder.value
    }
}
