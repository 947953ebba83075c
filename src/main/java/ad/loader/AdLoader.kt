package ad.loader

import android.view.ViewGroup
import app.debug.cache.AppInitializer
import app.base.startup.state.notice.AppNotice
import app.framework.core.kit.debug.log.Logs
import app.sdk.ads.manager.api.AdContainer
import app.sdk.ads.manager.api.AdManager
import app.ad.action.AdRegistry
import app.sdk.ads.manager.api.options.AdOptions
import app.sdk.loading.engine.request.factory.AdLoaderFactory
import app.sdk.loading.engine.request.factory.AdRequest
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.binding.NewsMultiBinding
import common.host.page.ShowTarget
import textcodec.keyed.TextDecoder
import common.ui.options.ShowOptions
import kotlin.random.Random

class AdLoader {
    companion object {
        @JvmField
        var requestCount: Int = 0

        @JvmField
        val instance: AdLoader = AdLoader()
    }
    fun showAd(
        name: String,
        group: ViewGroup,
        binding: NewsMultiBinding,
        options: AdOptions = ShowOptions(),
        callback: (AdStatus) -> Unit
    ) {
        AdManager.instance.requestAd(
            name, AdContainer.from(group), binding, options, listener = StatusCallback(callback)
        )
    }
    fun loadAd(name: String, target: ShowTarget, callback: (AdStatus) -> Unit) {
        val listener = Listener(callback)
        val isFirstRun = AppInitializer.isFirstRun()
        if (isFirstRun) {
            AppNotice.start(StringDecoder.decode(byteArrayOf(), 167))
        }
        val config = AdRegistry.instance.getAdConfig(name)
        config?.type
        if (isFirstRun) {
            listener.onReady()
            listener.onClose()
        } else {
            val loader = AdLoaderFactory.create(AdRequest(name, true, false, true), LoadCallback(listener))
            // In-place XOR-chain decoding of an embedded string
            val bytes = byteArrayOf()
            for (index in 15 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (232 xor bytes[0].toInt()).toByte()
            loader.loadAd(target, String(bytes, Charsets.UTF_8) + (1..100).random(Random))
        }
    }
    class Listener(@JvmField val callback: (AdStatus) -> Unit) : ActionCallback() {
        override fun onShow() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 0))
            callback.invoke(AdStatus.LOAD_SUCCESS)
        }
        override fun onLoad() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 68))
            callback.invoke(AdStatus.NORMAL)
        }
        override fun onReady() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 209))
            callback.invoke(AdStatus.REWARD)
        }
        override fun onClick() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 78))
            callback.invoke(AdStatus.CLICK)
        }
        override fun onClose() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 250))
            callback.invoke(AdStatus.CLOSE)
        }
        override fun onError(msg: String) {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(TextDecoder.decode(byteArrayOf(), 84) + msg)
            callback.invoke(AdStatus.ERROR)
        }
        override fun onHide() {
            val logger = Logs.getLogger(TextDecoder.decode(byteArrayOf(), 219))
            logger.log(StringDecoder.decode(byteArrayOf(), 2))
            callback.invoke(AdStatus.LOAD_END)
        }
    }
}
