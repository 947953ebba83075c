/*
 * Turns status results into EventListener calls. Each accepted object is cast to AdStatusResult,
 * and its status is logged. Its slot's wrapWidth is stored on AdLoader and logged. The status then
 * selects at most one listener method.
 */
package ad.loader

import app.ad.slot.AdSlot
import ad.model.AdStatusResult
import app.logging.Logger
import app.activity.tracker.NewsResultCallback.ActionCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * @Description: 事件分发
 */
class EventDispatcher<T>(@JvmField val listener: EventListener) : ActionCallback<T> {

    override fun accept(obj: T) {
        val result = obj as AdStatusResult<*>
        Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 15)).info(o00o0o.o00o0o(byteArrayOf(), 8) + result.status + "]")

        // This is a side effect shared through AdLoader. result.data must be an AdSlot, or this
        // cast throws before any listener is called.
        AdLoader.stringTable = (result.data as AdSlot).wrapWidth

        Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 15)).info(o00o0o.o00o0o(byteArrayOf(), 6) + AdLoader.stringTable + "]")

        // Statuses not listed here are ignored without any callback. onShow is reached from both
        // LOAD_SUCCESS and SHOW_SUCCESS.
        when (result.status) {
            AdStatus.NORMAL -> listener.onLoad()
            AdStatus.LOAD_SUCCESS -> listener.onShow()
            AdStatus.LOAD_END -> listener.onHide()
            AdStatus.SHOW_SUCCESS -> listener.onShow()
            AdStatus.CLICK -> listener.onClick()
            AdStatus.REWARD -> listener.onReady()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.ERROR -> listener.onError(o0o000oO.oOOOO00O(byteArrayOf(), 167))
            else -> {}
        }
    }
}
