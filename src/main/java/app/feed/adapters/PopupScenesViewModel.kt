/*
 * Backs a popup scene: callers assign the scene and its arguments, then the screen drives a step
 * counter, an ad result and a pending flag. checkAndShow gates on that state and, when every check
 * passes, looks up the secondary ad position, starts at most one background ad load through
 * PopupAdLoader and finishes the activity. closeScene clears the pending flag, so later
 * checkAndShow calls do nothing. waitAdLoadEnd suspends until an ad result arrives or its timeout
 * passes. Most methods read the lateinit fields, so the scene and arguments must be set first;
 * only checkAndShow tolerates them being unset.
 */
package app.feed.adapters

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.screen.monitor.AdPositionLookup
import com.app.scenes.impl.ui.base.log.SceneLogger
import app.popup.scenes.PopupSceneArgs
import popup.scenes.manager.PopupScene
import app.storage3.AnalyticsReporter
import app.ad.action.AdRegistry
import app.ad.cache.AdCacheManager
import media.model.Resource
import app.ui.base.mvvm.BaseViewModel
import com.framework.common.lib.log.core.logWarn
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import common.observe.ObservableValue
import support.text.StringDecoder

class PopupScenesViewModel : BaseViewModel() {

    companion object {
        @JvmField
        val _tag: String = run {
            val bytes = byteArrayOf()
            // each byte is xor-chained with the one before it
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (92 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /** The tag the ad status consumers log under. */
        @JvmStatic
        val prefix: String get() = _tag
    }

    /**
     * Reading this or args before assignment throws UninitializedPropertyAccessException; only
     * checkAndShow checks isInitialized first.
     */
    lateinit var scene: PopupScene
    lateinit var args: PopupSceneArgs
    /**
     * Selects the label in stepText; 0 or any value above 5 yields an empty label.
     */
    var step = 0

    val items = ObservableValue<List<Any>>()
    val progress = ObservableValue<Int>()
    /**
     * Null means no result yet, which is what waitAdLoadEnd polls for.
     */
    val adResult = ObservableValue<Resource<Boolean>>()
    /**
     * Starts true and only closeScene sets it false; checkAndShow refuses to show once it is
     * false.
     */
    val pending = AtomicBoolean(true)

    /** Whether the scene still waits on its ad; a click on the ad ends the wait. */
    val isLoading: AtomicBoolean get() = pending

    /**
     * True only when stepAd4 is non-null and non-empty.
     */
    fun hasInput(): Boolean = args.stepAd4.isNullOrEmpty().not()

    fun hasSecondaryText(): Boolean = args.stepAd2.isNullOrEmpty().not()

    fun stepText(): String = when (step) {
        1 -> StringDecoder.decode(byteArrayOf(), 176)
        2 -> StringDecoder.decode(byteArrayOf(), 207)
        3 -> ArrayStringDecoder.decode(byteArrayOf(), 249)
        4 -> StringDecoder.decode(byteArrayOf(), 161)
        5 -> ArrayStringDecoder.decode(byteArrayOf(), 221)
        else -> ""
    }

    /**
     * Reports only when the step label is non-empty, sending one parameter keyed by that label,
     * then resets step so a repeat call reports nothing until step is set again.
     */
    fun submitInput() {
        stepText().takeIf { it.isNotEmpty() }?.let {
            AnalyticsReporter.trackWithParams(args.stepAd1 ?: "", mapOf(it to StringDecoder.decode(byteArrayOf(), 25)))
        }
        step = 0
    }

    fun checkAndShow(activity: FragmentActivity) {
        if (this::args.isInitialized && this::scene.isInitialized) {
            val s = args
            val showEnabled = s.enabled
            val hasSecondary = hasSecondaryText()
            // The gate below rejects only an exact false, so a missing result or null data still
            // lets the ad show.
            val adLoaded = adResult.value?.data
            val stillPending = pending.get()
            SceneLogger.get().debug(
                StringDecoder.decode(byteArrayOf(), 245) + showEnabled +
                    ArrayStringDecoder.decode(byteArrayOf(), 123) + hasSecondary +
                    ArrayStringDecoder.decode(byteArrayOf(), 189) + (adLoaded != false) +
                    ArrayStringDecoder.decode(byteArrayOf(), 220) + stillPending
            )
            // Example: pending true, enabled true, stepAd2 non-empty and adResult still null all
            // pass, so the load path runs.
            if (stillPending && showEnabled && hasSecondary && adLoaded != false) {
                val next = args.stepAd2?.let { AdPositionLookup.lookup(it) }
                val sceneArgs = args
                // This mutates the shared args object before the branches, so the suffix is added
                // even when the lookup fails, and the launched loader sees it through sceneArgs.
                sceneArgs.flowKey += ArrayStringDecoder.decode(byteArrayOf(), 82)
                when {
                    next.isNullOrEmpty() -> SceneLogger.get().info(PopupAdLoader.TAG + ArrayStringDecoder.decode(byteArrayOf(), 162))
                    AdRegistry.instance.currentActivity() == null -> SceneLogger.get().info(PopupAdLoader.TAG + StringDecoder.decode(byteArrayOf(), 195))
                    else -> {
                        val tag = PopupAdLoader.TAG
                        SceneLogger.get().info(tag + ArrayStringDecoder.decode(byteArrayOf(), 222))
                        // only one popup ad load may run at a time
                        if (!PopupAdLoader.running.compareAndSet(false, true)) {
                            logWarn(tag + StringDecoder.decode(byteArrayOf(), 61))
                        } else {
                            // GlobalScope keeps the load running after this activity finishes
                            // below; the job handle is kept on PopupAdLoader.
                            PopupAdLoader.job = GlobalScope.launch {
                                PopupAdLoader.showAd(next, sceneArgs)
                            }
                        }
                    }
                }
                // Runs whenever the gate passed, whichever branch was taken, including when no
                // load started.
                if (activity.isFinishing.not()) activity.finish()
            }
        }
    }

    fun closeScene(activity: FragmentActivity) {
        // The compareAndSet result is ignored; either way the flag ends up false.
        pending.compareAndSet(true, false)
        activity.finish()
    }

    fun getParams(): Map<String, String> = args.toParamMap()

    fun checkCache(activity: FragmentActivity, adId: String): Boolean {
        // The method returns exactly what this load reports.
        val loaded = AdCacheManager.getInstance().loadAd(adId)
        // fails fast when the args were never set
        args
        val bytes = if (loaded) byteArrayOf(97, 119, 53, 57, 10) else byteArrayOf(118, 57, 65, 61, 10)
        ArrayStringDecoder.decode(bytes, if (loaded) 18 else 209)
        val cachedCount = AdRegistry.instance.getAdCount(adId)
        if (cachedCount == null || cachedCount.type == null) {
            StringDecoder.decode(byteArrayOf(), 228)
        }
        val lc = activity.lifecycle
        if (lc.currentState == Lifecycle.State.RESUMED) {
            StringDecoder.decode(byteArrayOf(), 253)
        } else {
            StringDecoder.decode(byteArrayOf(), 240)
        }
        return loaded
    }

    /**
     * These accessors throw if the field was never assigned.
     */
    fun requireArgs(): PopupSceneArgs = args

    fun requireScene(): PopupScene = scene

    /** The scene's arguments, as the result page reads its event name and display time. */
    fun sceneConfig(): PopupSceneArgs = args

    fun popupScene(): PopupScene = scene

    /** The scene's arguments, as the ad status consumers read its event name. */
    fun detailState(): PopupSceneArgs = args

    /**
     * now is the timeout in milliseconds: adResult is polled every 100 ms, giving true once it is
     * non-null and false on timeout; with now = 1000 that is about ten polls, and now ≤ 0 returns
     * false at once.
     */
    suspend fun waitAdLoadEnd(now: Long): Boolean {
        val bytes = byteArrayOf()
        for (i in 22 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (112 xor bytes[0].toInt()).toByte()
        SceneLogger.get().debug("$_tag ${String(bytes, Charsets.UTF_8)}$now")
        return withTimeoutOrNull(now) {
            while (adResult.value == null) {
                delay(100)
            }
            true
        } ?: false
    }
}
