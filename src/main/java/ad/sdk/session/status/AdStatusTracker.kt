/*
 * Base for one ad's load-and-show session. updateStatus sets the flag matching a status, stores
 * the status through the overridable setStatus, then hands it to a StatusDispatcher on the main
 * thread. The timeout inherited from AdTimeoutTimer joins the same path: when it fires, timedOut
 * is set and ERROR goes through updateStatus. release and resetState stop a pending timeout once a
 * result or teardown makes it pointless.
 */
package ad.sdk.session.status

import android.os.Handler
import android.os.Looper
import support.text.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdStatusTracker : AdTimeoutTimer() {
    /**
     * Statuses raised off the main thread are posted through this handler, so the dispatcher runs
     * on the main thread in both cases.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Taken when the tracker is built, not at LOAD_START, so elapsedTime counts from construction.
     */
    val startTime: Long = System.currentTimeMillis()

    var status: AdStatus = AdStatus.NORMAL

    /**
     * updateStatus only ever sets these to true. isLoading, cleared on LOAD_END, is the only one
     * it resets.
     */
    val requested = AtomicBoolean(false)
    val showing = AtomicBoolean(false)
    val finished = AtomicBoolean(false)
    val failed = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)
    var closed = AtomicBoolean(false)
    var clicked = AtomicBoolean(false)
    var timedOut = AtomicBoolean(false)
    var ready = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)
    val isReleased = AtomicBoolean(false)

    var adSlotId: String = ""

    fun setSlotId(id: String) {
        adSlotId = id
    }

    // 每种状态只分发一次（见 StatusDispatcher）
    @JvmField
    val loadFlag = AtomicBoolean(false)
    @JvmField
    val showFlag = AtomicBoolean(false)
    @JvmField
    val clickFlag = AtomicBoolean(false)
    @JvmField
    val closeFlag = AtomicBoolean(false)
    @JvmField
    val rewardFlag = AtomicBoolean(false)
    @JvmField
    val errorFlag = AtomicBoolean(false)
    @JvmField
    val skipFlag = AtomicBoolean(false)
    @JvmField
    val endFlag = AtomicBoolean(false)
    @JvmField
    val muteFlag = AtomicBoolean(false)

    /**
     * Keeps the latest status and ignores msg here. updateStatus calls it before dispatching, so
     * an override sees each status before listeners do.
     */
    open fun setStatus(status: AdStatus, msg: String) {
        this.status = status
    }

    fun isFinished() = finished.get()

    fun elapsedTime() = System.currentTimeMillis() - startTime

    /** 记下状态，经 [dispatchStatus]（每种状态一次）交给 [onStatusChanged]。 */
    fun updateStatus(status: AdStatus, msg: String = "") {
        // Statuses outside this list, ERROR among them, set no flag but are still stored and
        // dispatched.
        when (status) {
            AdStatus.LOAD_START -> { requested.set(true); isLoading.set(true) }
            AdStatus.LOAD_SUCCESS -> ready.set(true)
            AdStatus.LOAD_FAILED -> failed.set(true)
            AdStatus.LOAD_END -> { finished.set(true); isLoading.set(false) }
            AdStatus.SHOW_SUCCESS -> showing.set(true)
            AdStatus.CLICK -> clicked.set(true)
            AdStatus.REWARD -> rewarded.set(true)
            AdStatus.CLOSE -> closed.set(true)
            else -> {}
        }
        setStatus(status, msg)
        dispatchStatus(status, msg)
    }

    /** 状态变化，交给监听方；默认不做事。 */
    open fun onStatusChanged(status: AdStatus, msg: String) {}

    /** 状态经 StatusDispatcher 去重后到这里。 */
    fun dispatch(status: AdStatus, msg: String) = onStatusChanged(status, msg)

    /**
     * hasAd and isSuccess both read ready, which only LOAD_SUCCESS sets. A later failure or close
     * therefore leaves them true.
     */
    fun hasAd() = ready.get()

    fun isSuccess() = ready.get()

    /**
     * Both names start the same timer, and each call first cancels a pending one.
     */
    fun startTimeout(timeoutMs: Long) = startTimer(timeoutMs)

    fun setTimeoutMillis(timeoutMs: Long) = startTimer(timeoutMs)

    /** 已有结果，不再等超时。 */
    fun resetState() = cancelTimer()

    /**
     * Marks the tracker released and cancels a pending timeout so it does not fire. Subclasses
     * extend this.
     */
    open fun release() {
        isReleased.set(true)
        cancelTimer()
    }

    /**
     * Runs on the main thread because the timer coroutine uses Dispatchers.Main, so the ERROR it
     * raises is dispatched at once rather than posted.
     */
    override fun onTimeout() {
        timedOut.set(true)
        onError()
    }

    open fun onError() {
        updateStatus(AdStatus.ERROR)
    }

    /**
     * For example, a tracker built at 1000 ms and read at 2520 ms gives the status text and ",
     * 1520ms" inside square brackets.
     */
    fun adInfo(): String = "[" + status + ", " + elapsedTime() + "ms]"

    fun describe(): String = adInfo()

    /**
     * From any other thread, the dispatcher is posted inside a DispatchRunnable. Such statuses
     * arrive later, in the order they were posted.
     */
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
