package ad.loader

import app.ad.slot.AdSlot
import ad.model.AdStatusResult
import base.log.Logger
import media.model.ActionCallback
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * @Description: 事件分发
 */
class EventDispatcher<T>(@JvmField val listener: EventListener) : ActionCallback {

    override fun accept(obj: Any) {
        val result = obj as AdStatusResult
        Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 15)).info(o00o0o.o00o0o(byteArrayOf(), 8) + result.status + "]")

        AdLoader.stringTable = (result.data as AdSlot).wrapWidth

        Logger.getLogger(o00o0o.o00o0o(byteArrayOf(), 15)).info(o00o0o.o00o0o(byteArrayOf(), 6) + AdLoader.stringTable + "]")

        when (result.status) {
            Status.LOADED -> listener.onLoad()
            Status.SHOWN -> listener.onShow()
            Status.HIDDEN -> listener.onHide()
            Status.DISPLAYED -> listener.onShow()
            Status.CLICKED -> listener.onClick()
            Status.READY -> listener.onReady()
            Status.CLOSED -> listener.onClose()
            Status.ERROR -> listener.onError(o0o000oO.oOOOO00O(byteArrayOf(), 167))
            else -> {}
        }
    }
}
