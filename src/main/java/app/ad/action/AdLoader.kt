/*
 * AdLoader is a lazily created singleton that forwards loading, fetching and counting of ads to
 * the AdRequestHandler it holds as value, logging each call through AdTagProvider. With no handler
 * held, counts fall back to zero, and load or fetch calls send an ERROR result to the callback
 * instead of delegating. The convenience methods build an AdSlot and a container, and every
 * display path ends in fetchAd.
 */
package app.ad.action

import android.app.Activity
import android.view.ViewGroup
import ad.container.ActivityContainer
import ad.container.ViewGroupContainer
import app.ad.action.display.AdContainer
import app.ad.action.display.SceneItem
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.ad.action.view.AdViewCallback
import media.model.ActionCallback
import app.image.core.BaseHolder
import app.text.bytes.ByteStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder

class AdLoader : BaseHolder<AdRequestHandler>(), AdRequestHandler {

    /**
     * Returns true only when the held handler reports at least one ad; with no handler the count
     * is 0, so this is false.
     */
    fun isAdReady(placementId: String): Boolean {
        return getAdCount(placementId) > 0
    }

    override fun getAdCount(placementId: String): Int {
        AdTagProvider.info(StringDecoder.decode(byteArrayOf(), 224), ByteStrings.decode(byteArrayOf(), 55) + placementId)
        return value?.getAdCount(placementId) ?: 0
    }

    override fun loadAd(
        placementId: String,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): Boolean {
        AdTagProvider.info(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 97) + placementId)
        // The run block returns from loadAd itself, so with no handler the callback still gets an
        // ERROR result for a new slot and false is returned.
        val handler = value ?: run {
            callback.accept(
                AdStatusResult(
                    AdSlot(placementId),
                    AdStatus.ERROR,
                    ByteStrings.decode(byteArrayOf(), 98)
                )
            )
            return false
        }
        return handler.loadAd(placementId, callback)
    }

    fun requestAd(
        placementId: String,
        container: AdContainer,
        config: LifecycleOwner,
        callback: ActionCallback<AdSlot?>,
        resultCallback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        val slot = AdSlot(placementId, config)
        // The slot reaches the caller before the fetch, so the caller holds it even when fetchAd
        // reports an error at once.
        callback.accept(slot)
        return fetchAd(slot, container, resultCallback)
    }

    override fun fetchAd(
        adSlot: AdSlot,
        container: AdContainer,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        AdTagProvider.info(StringDecoder.decode(byteArrayOf(), 175), ByteStrings.decode(byteArrayOf(), 8) + adSlot)
        val handler = value
        if (handler == null) {
            callback.accept(AdStatusResult(adSlot, AdStatus.ERROR, ByteStrings.decode(byteArrayOf(), 234)))
            return null
        }
        // The caller's callback is wrapped in an ActionDispatcher before it reaches the handler,
        // and the cast restores the callback type the handler expects.
        @Suppress("UNCHECKED_CAST")
        return handler.fetchAd(adSlot, container, ActionDispatcher(callback) as ActionCallback<AdStatusResult<AdSlot>>)
    }

    fun showBanner(
        placementId: String,
        group: ViewGroup,
        config: LifecycleOwner,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        return fetchAd(AdSlot(placementId, config), ViewGroupContainer(group), callback)
    }

    /** A banner shown in an ad container, drawn by [viewCallback] when one is given. */
    fun showBanner(
        placementId: String,
        container: AdContainer,
        config: LifecycleOwner,
        viewCallback: AdViewCallback? = null,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        return fetchAd(AdSlot(placementId, config, viewCallback), container, callback)
    }

    fun preloadAd(placementId: String): Boolean {
        // AdShowAction.INSTANCE serves as the load callback, so a preload takes no result handler
        // from the caller.
        @Suppress("UNCHECKED_CAST")
        return loadAd(placementId, AdShowAction.INSTANCE as ActionCallback<AdStatusResult<AdSlot>>)
    }

    fun requestSizedAd(
        placementId: String,
        container: AdContainer,
        config: LifecycleOwner? = null,
        viewCallback: AdViewCallback? = null,
        width: Int = 320,
        height: Int = 0,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        val slot = AdSlot(placementId, config, viewCallback)
        // The width and height arguments are written onto the slot's retryCount and priority
        // fields; with the defaults these are 320 and 0.
        slot.retryCount = width
        slot.priority = height
        return fetchAd(slot, container, callback)
    }

    fun showAdInActivity(
        placementId: String,
        activity: Activity,
        config: LifecycleOwner,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem? {
        return fetchAd(AdSlot(placementId, config), ActivityContainer(activity), callback)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates one
         * AdLoader.
         */
        private val instanceHolder: Lazy<AdLoader> = lazy { AdLoader() }

        /**
         * Exposes the singleton to Java as instance(); getInstance returns the same object.
         */
        @get:JvmName("instance")
        val instance: AdLoader get() = instanceHolder.value

        @JvmStatic
        fun getInstance(): AdLoader = instanceHolder.value

        init {
            // Decodes a string when the class is loaded; the result is unused.
            ByteStrings.decode(byteArrayOf(), 180)
        }
    }
}
