package ad.sdk.session.status

import android.os.Handler
import android.os.Looper
import support.text.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdCallbackBase : FeedFragment() {
    val handler = Handler(Looper.getMainLooper())
    val startTime: Long = System.currentTimeMillis()

    var status: AdStatus = AdStatus.NORMAL

    val requested = AtomicBoolean(false)
    val showing = AtomicBoolean(false)
    val finished = AtomicBoolean(false)
    val failed = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)
    var closed = AtomicBoolean(false)
    var clicked = AtomicBoolean(false)
    var timedOut = AtomicBoolean(false)
    var ready = AtomicBoolean(false)

    open fun setStatus(status: AdStatus, msg: String) {
        this.status = status
    }

    fun isFinished() = finished.get()

    fun elapsedTime() = System.currentTimeMillis() - startTime

    fun dispatchStatus(status: AdStatus, msg: String = "") {
        val r = StatusDispatcher(status, this, msg)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.accept(true)
        } else {
            handler.post(DispatchRunnable(r))
        }
    }

    companion object {
        init {
            // Result unused; decoded once when the class loads.
            StringDecoder.decode(byteArrayOf(), 196)
        }
    }
}
