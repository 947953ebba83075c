/*
 * Adapter for one slot config that also acts as a cacheable load request keyed by the config's
 * cache key. load() reports LOAD_START, adds itself to the shared AdLoadDispatcher pending queue
 * and drains it. Status changes go straight to the callback, except LOAD_SUCCESS and LOAD_FAILED.
 * Those two become LOAD_SUCCESS or ERROR depending on whether a bound or cached ad exists.
 * release() takes the adapter out of the dispatcher queues and releases the ad's param through
 * VimMS.
 */
package app.ad.mediation.adapter

import app.ad.action.AdTagProvider
import media.model.BiActionCallback
import app.ad.cache.AdCacheManager
import app.ad.impl.core.load.request.CacheableRequest
import ad.load.impl.AdLoadDispatcher
import app.ad.mediation.nativeview.LoadedAd
import app.ad.slot.AdConfigItem
import app.ad.slot.AdSlot
import app.logging.info
import app.sdk.session.SessionHandler
import app.sdk.session.VimMS
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import support.text.StringDecoder

/**
 * 广告单元适配器实现
 */
class SlotAdapter(
    private val owner: AdSlot,
    private val config: AdConfigItem,
    private val callback: BiActionCallback<AdStatus, String>
) : AdAdapterBase(owner, config), CacheableRequest {

    /** 加载槽先按广告位 id 到缓存取广告，正在加载时排队等待。 */
    override val cacheKey: String get() = config.cacheKey

    private val tag = ObfuscatedTextDecoder.appendAndClose(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 23)),
        config.key,
        ']'
    )

    /**
     * Priority is the owner's retryCount, while the sort order below is the owner's priority
     * field.
     */
    override fun getPriority(): Int {
        return owner.retryCount
    }

    override fun getSortOrder(): Int {
        return owner.priority
    }

    /**
     * Every ad bound here gets its param lock status set to 1 after the base binding.
     */
    override fun bindAd(ad: LoadedAd?) {
        super.bindAd(ad)
        ad?.adParam?.setLockStatus(1)
    }

    /**
     * The slot id is set and LOAD_START reported before the request joins the pending queue and
     * the queue is drained.
     */
    override fun load() {
        setSlotId(owner.slotId)
        val aLoader = AdLoadDispatcher.getInstance()
        onStatus(AdStatus.LOAD_START)
        aLoader.pendingQueue.queue.add(this)
        aLoader.drainQueue()
    }

    override fun onStatusChanged(status: AdStatus, msg: String) {
        AdTagProvider.info(
            tag,
            StringDecoder.decode(byteArrayOf(), 127) + status +
                ArrayStringDecoder.decode(byteArrayOf(), 207) + msg
        )
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED) {
            // 非已加载成功、已加载失败的其他状态只需要下发，无需处理逻辑
            callback.accept(status, msg)
        } else { // 如果已加载成功、已加载失败，需要在这里进行下发逻辑处理
            // Example: LOAD_FAILED with an ad already bound is still sent as LOAD_SUCCESS with an
            // empty message.
            var hasAd = true
            var loadStatusMsg = ""

            // 无论加载成功或失败，只要绑定的 ad 属性不为空，就把加载状态视为成功
            if (ad == null) {
                AdCacheManager.getInstance().acquireAd(config)?.let {
                    // 没有绑定的广告，但仍有可用缓存，使用缓存内的广告源
                    super.bindAd(it)
                    it.adParam?.setLockStatus(1)
                    hasAd = true
                } ?: run {
                    // With no bound or cached ad, the message is built from the config key only
                    // for LOAD_SUCCESS. For LOAD_FAILED the message stays empty. In both cases
                    // ERROR is sent.
                    hasAd = false
                    loadStatusMsg = if (status != AdStatus.LOAD_FAILED) {
                        ObfuscatedTextDecoder.joinDecoded(
                            byteArrayOf(),
                            182,
                            StringBuilder()
                                .append(StringDecoder.decode(byteArrayOf(), 176))
                                .append(config.key)
                        )
                    } else ""
                }
            }
            AdTagProvider.info(
                tag,
                StringDecoder.decode(byteArrayOf(), 61) + hasAd +
                    ArrayStringDecoder.decode(byteArrayOf(), 219) + loadStatusMsg
            )

            if (hasAd) {
                callback.accept(AdStatus.LOAD_SUCCESS, loadStatusMsg)
            } else {
                // 如果已加载事件不管是成功或失败，且无已加载的广告源，则都下发失败状态
                callback.accept(AdStatus.ERROR, loadStatusMsg)
            }
        }
    }

    /**
     * Removes this adapter from the dispatcher's pending queue and from its slot's pending ads. It
     * then releases the ad's param through VimMS; an ad without adParam skips that last step.
     */
    override fun release() {
        super.release()
        resetState()
        AdLoadDispatcher.getInstance().apply {
            pendingQueue.queue.remove(this@SlotAdapter)
            slotFor(this@SlotAdapter)?.pendingAds?.queue?.remove(this@SlotAdapter)
        }
        ad?.let {
            SessionHandler.getInstance()
            val param = it.adParam ?: return@let
            VimMS.getInstance().releaseAd(param)
        }
    }

    override fun getBoundConfig(): AdConfigItem {
        return config
    }

    override fun getOwner(): AdSlot {
        return owner
    }
}
