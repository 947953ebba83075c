/*
 * Serves ad requests by looking up a placement's slot configuration through AdRegistry's config,
 * then counting cached ready ads, queuing a load task or building an AdSession. All three methods
 * stop early when the registry has no config or getSlotConfig(placementId, 0) returns null, and
 * they log a tag and message when they do. On that early path, loadAd and fetchAd also report an
 * ERROR AdStatusResult to the callback before returning.
 */
package ad.sdk.session

import app.ad.action.AdRequestHandler
import app.ad.action.AdTagProvider
import app.ad.action.AdRegistry
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.ad.action.display.SceneItem
import app.ad.action.display.AdContainer
import ad.sdk.api.biz.logging.log
import media.model.ActionCallback
import ad.load.impl.AdLoadDispatcher
import app.ad.cache.AdLoadSlot
import app.ad.cache.AdCacheManager
import textcodec.keyed.TextDecoder
import ad.text.join.impl.DecodedTextBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import support.text.StringDecoder

class AdLoader : AdRequestHandler {
    companion object {
        init {
            // decoded once when the class is loaded; the result is unused
            StringDecoder.decode(byteArrayOf(), 123)
        }
    }

    /**
     * Returns how many ready ads AdCacheManager holds for the placement's slot config. It returns
     * 0 when either the registry config or that slot config is missing.
     */
    override fun getAdCount(placementId: String): Int {
        var count = 0
        val config = AdRegistry.getInstance().config ?: run {
            AdTagProvider.log(
                TextDecoder.decode(byteArrayOf(), 246),
                StringDecoder.decode(byteArrayOf(), 226)
            )
            return count
        }
        val sessionSlot = config.getSlotConfig(placementId, 0) ?: run {
            AdTagProvider.log(
                StringDecoder.decode(byteArrayOf(), 224),
                TextDecoder.decode(byteArrayOf(), 183)
            )
            return count
        }
        count = AdCacheManager.getInstance().countReadyAds(sessionSlot)
        return count
    }

    /**
     * Returns whether the request was accepted, which happens only after a slot config is found
     * and the task is enqueued. The ad itself is delivered later through the callback. On either
     * lookup failure the callback receives ERROR synchronously and false is returned.
     */
    override fun loadAd(placementId: String, callback: ActionCallback<AdStatusResult<AdSlot>>): Boolean {
        val slot = AdSlot(placementId)
        var result = false
        val config = AdRegistry.getInstance().config ?: run {
            AdTagProvider.log(
                StringDecoder.decode(byteArrayOf(), 206),
                TextDecoder.decode(byteArrayOf(), 15)
            )
            callback.accept(
                AdStatusResult<AdSlot>(
                    slot,
                    AdStatus.ERROR,
                    TextDecoder.decode(byteArrayOf(), 83)
                )
            )
            return result
        }
        
        val sessionSlot = config.getSlotConfig(placementId, 0) ?: run {
            val tag = TextDecoder.decode(byteArrayOf(), 244)
            val builder = StringBuilder()
            DecodedTextBuilder.appendDecoded(byteArrayOf(), 129, builder, placementId)
            AdTagProvider.log(
                tag,
                DecodedTextBuilder.buildDecoded(byteArrayOf(), 188, builder)
            )
            val messageBuilder = StringBuilder()
            DecodedTextBuilder.appendDecodedWith(byteArrayOf(), 14, messageBuilder, placementId)
            callback.accept(
                AdStatusResult(
                    slot,
                    AdStatus.ERROR,
                    DecodedTextBuilder.buildDecoded(byteArrayOf(), 165, messageBuilder)
                )
            )
            return result
        }

        result = true
        val task = AdLoadSlot(slot, sessionSlot, callback)
        // Gives the queued task a timeout of 60 * 1000 = 60000 ms.
        task.setTimeoutMillis(60 * 1000L)
        AdLoadDispatcher.getInstance().enqueue(task)
        
        return result
    }

    /**
     * Creates an AdSession for the given slot and container and returns it as the SceneItem. When
     * the config or slot config is missing, it reports ERROR to the callback and returns null
     * instead.
     */
    override fun fetchAd(
        slot: AdSlot,
        sessionConfig: AdContainer,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        val config = AdRegistry.getInstance().config ?: run {
            AdTagProvider.log(
                StringDecoder.decode(byteArrayOf(), 149),
                StringDecoder.decode(byteArrayOf(), 187)
            )
            callback.accept(
                AdStatusResult(
                    slot,
                    AdStatus.ERROR,
                    TextDecoder.decode(byteArrayOf(), 163)
                )
            )
            return null
        }

        val sessionSlot = config.getSlotConfig(slot.placementId, 0) ?: run {
            val tag = TextDecoder.decode(byteArrayOf(), 239)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 56)).append(slot.placementId)
            AdTagProvider.log(
                tag,
                DecodedTextBuilder.buildDecodedWith(byteArrayOf(), 92, builder)
            )
            val messageBuilder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 208)).append(slot.placementId)
            callback.accept(
                AdStatusResult(
                    slot,
                    AdStatus.ERROR,
                    DecodedTextBuilder.buildDecoded(byteArrayOf(), 9, messageBuilder)
                )
            )
            return null
        }

        // A non-positive load time is replaced with the registry's value for the slot config's
        // type, or with 5000 ms when that type has no entry. For example, loadTimeMillis 0 with no
        // map entry becomes 5000.
        if (slot.loadTimeMillis <= 0) {
            slot.loadTimeMillis =
                AdRegistry.getInstance().loadTimes[sessionSlot.type]?.toLong() ?: 5000
        }

        // setup receives the container plus the slot's fallback and parent entries before the
        // session is handed back to the caller.
        val session = AdSession(slot, sessionSlot, callback)
        session.setup(sessionConfig, slot.fallbackEntry, slot.parentEntry)
        return session
    }
}
