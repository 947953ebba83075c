/*
 * Sends named ad requests to an ad manager and turns ad events into AdStatus values for a caller's
 * callback. showAd passes the request straight on, wrapping the ViewGroup in AdContainer and the
 * callback in ActionConsumer. loadAd wraps the callback in Listener. On first run it shows a toast
 * and calls the listener itself. Otherwise it opens a loading dialog whose events reach the
 * listener through EventDispatcher.
 */
package ad.loader

import android.view.ViewGroup
import app.debug.cache.AppInitializer
import app.toast.ToastHelper
import app.logging.Logger
import app.ad.action.display.AdContainer
import app.ad.action.AdLoader as AdManager
import app.ad.action.AdRegistry
import app.sdk.ads.manager.api.options.AdOptions
import app.ad.dialog.AdLoadingDialog
import app.ad.dialog.AdLoadingDialog.DialogArgs
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import ad.loader.ActionConsumer
import ad.loader.EmptyListener
import textcodec.keyed.TextDecoder
import common.ui.options.ShowOptions
import kotlin.random.Random

object AdLoader {
        @JvmField
        var requestCount: Int = 0

        @JvmField
        val instance: AdLoader = this

    /** The eCPM of the last ad whose status came through [EventDispatcher]. */
    @JvmField
    var stringTable: Int = 0
    /**
     * A fresh ShowOptions is used as the default on each call that leaves options out; binding
     * goes to the manager with the request.
     */
    fun showAd(
        name: String,
        group: ViewGroup,
        binding: LifecycleOwner,
        options: AdOptions = ShowOptions(),
        callback: (AdStatus) -> Unit
    ) {
        AdManager.instance.requestAd(
            name, AdContainer.from(group), binding, options, ActionConsumer(callback)
        )
    }
    fun loadAd(name: String, target: FragmentManager, callback: (AdStatus) -> Unit) {
        val listener = Listener(callback)
        val isFirstRun = AppInitializer.isFirstRun()
        // The toast appears only on first run, before the ad config is looked up.
        if (isFirstRun) {
            ToastHelper.showToast(StringDecoder.decode(byteArrayOf(), 167))
        }
        val config = AdRegistry.instance.getAdConfig(name)
        config?.type
        // On first run no dialog is created: the listener is driven directly, so the callback
        // receives REWARD and then CLOSE, in that order.
        if (isFirstRun) {
            listener.onReady()
            listener.onClose()
        } else {
            // The three boolean flags are passed by position into DialogArgs; EventDispatcher
            // carries the dialog's events to this listener.
            val loader = AdLoadingDialog.create(DialogArgs(name, true, false, true), EventDispatcher(listener))
            // In-place XOR-chain decoding of an embedded string
            val bytes = byteArrayOf()
            for (index in 15 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (232 xor bytes[0].toInt()).toByte()
            // The string passed with the FragmentManager ends in a random integer from 1 to 100
            // inclusive; for example, a draw of 42 appends "42".
            loader.show(target, String(bytes, Charsets.UTF_8) + (1..100).random(Random))
        }
    }
    /**
     * Maps each event to one status: onShow to LOAD_SUCCESS, onLoad to NORMAL, onReady to REWARD,
     * onClick to CLICK, onClose to CLOSE, onError to ERROR, onHide to LOAD_END. Each handler logs
     * under the same logger name before it invokes the callback.
     */
    class Listener(@JvmField val callback: (AdStatus) -> Unit) : EmptyListener() {
        override fun onShow() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 0))
            callback.invoke(AdStatus.LOAD_SUCCESS)
        }
        override fun onLoad() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 68))
            callback.invoke(AdStatus.NORMAL)
        }
        override fun onReady() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 209))
            callback.invoke(AdStatus.REWARD)
        }
        override fun onClick() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 78))
            callback.invoke(AdStatus.CLICK)
        }
        override fun onClose() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 250))
            callback.invoke(AdStatus.CLOSE)
        }
        /**
         * The error message is appended to the log text only; the callback gets ERROR without the
         * message.
         */
        override fun onError(msg: String) {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 84) + msg)
            callback.invoke(AdStatus.ERROR)
        }
        override fun onHide() {
            val logger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 2))
            callback.invoke(AdStatus.LOAD_END)
        }
    }
}
