/*
 * Builds the in-scene ad fragment for a route rule, and only when that ad is already loaded.
 * createFragment maps the rule's slot to an ad id and asks AdLoader whether it is ready. It then
 * reports an event with the flow key, the readiness text, the ad id, the ad type and the SDK. If
 * the ad is not ready, it starts a preload, closes the flow and throws. Otherwise it returns a
 * PlaqueAdFragment that carries the ad id, a status observer and the flow path. The observer sends
 * analytics under config.name and closes the flow when the ad closes.
 */
package app.ad.flow.fragment.click

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.ad.action.AdLoader
import app.ad.action.AdRegistry
import app.ad.slot.AdStatusObserver
import app.debug.cache.EventDispatcher
import app.flow.handler.HandlerFactory
import app.flow.handler.SceneHost
import app.nav.core.callback.FlowCallback
import ads.settings.RemoteConfig.RouteRule
import app.screen.monitor.AdPositionLookup
import app.storage3.AnalyticsReporter
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import app.view.fragment.ViewConfig
import com.tz.gg.pipe.AdsException
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * 场景内广告视图工厂
 * */
class AdFragmentFactory(private val config: HandlerFactory.FlowRequest): SceneHost {
    /**
     * Computed once on first use, so the reported flow key and the fragment's flowPath come from
     * the same path object.
     */
    private val _info by lazy {
        config.toFlowPath()
    }

    override fun createFragment(data: RouteRule, callback: FlowCallback): Fragment {
        val adId = AdPositionLookup.lookup(data.slot)

        val status = AdLoader.Companion.instance.isAdReady(adId)
        val from = _info.getFlowKey()

        // A registry miss for this id falls back to a fixed default type, so the report still gets
        // a non-null value.
        val adType = AdRegistry.Companion.instance.getItem(adId)?.type
            ?: o0o000oO.oOOOO00O(byteArrayOf(),77)

        // The readiness text differs by status, so one event covers both the ready and the
        // not-ready case.
        val des = if(status) ArrayStringDecoder.decode(byteArrayOf(72,51,111,74,10),102) else ArrayStringDecoder.decode(byteArrayOf(70,110,107,61,10),120)

        val adSdk = o0o000oO.oOOOO00O(byteArrayOf(),25)

        //------------上报-----------
        val params = ArrayMap<String, String>()
        params[ArrayStringDecoder.decode(byteArrayOf(),193)] = from
        params[ArrayStringDecoder.decode(byteArrayOf(),164)] = des
        params[ArrayStringDecoder.decode(byteArrayOf(),109)] = adId
        params[o0o000oO.oOOOO00O(byteArrayOf(),47)] = adType
        params[o0o000oO.oOOOO00O(byteArrayOf(),92)] = adSdk
        EventDispatcher.dispatchEvent(o0o000oO.oOOOO00O(byteArrayOf(),203), params)
        params.clear()

        // The ad is not ready, so no fragment is returned. The preload lets a later request find
        // it ready, and the flow is closed before AdsException 211 is thrown with a message built
        // from adId.
        if(!status) {
            AdLoader.Companion.instance.preloadAd(adId)
            callback.close()

            throw AdsException(211,
                ObfuscatedTextDecoder.decode(
                    byteArrayOf(),
                    17,
                    ObfuscatedTextDecoder.newBuilder(adId)
                )
            )
        }

        // This local copy forces the lazy value here, so the fragment gets the same instance used
        // in the report.
        val _info = this._info
        val listener = object : AdStatusObserver() {
            override fun onShown() {
                AnalyticsReporter.trackWithParams(
                    config.name, mapOf(
                        ArrayStringDecoder.decode(byteArrayOf(),244) to ArrayStringDecoder.decode(byteArrayOf(),231),
                    )
                )
            }

            override fun onLoaded() {
                AnalyticsReporter.trackWithParams(
                    config.name, mapOf(
                        ArrayStringDecoder.decode(byteArrayOf(),154) to o0o000oO.oOOOO00O(byteArrayOf(),192),
                    )
                )
            }

            override fun onFailed() {
                AnalyticsReporter.trackWithParams(
                    config.name, mapOf(
                        ArrayStringDecoder.decode(byteArrayOf(),206) to o0o000oO.oOOOO00O(byteArrayOf(),132),
                    )
                )
            }

            // When the ad closes, the flow ends through the same callback used by the not-ready
            // branch.
            override fun onClosed() {
                callback.close()
            }
        }
        val fragment  = PlaqueAdFragment()
        val bundle = Bundle()
        bundle.putString(PlaqueAdFragment.argumentKey, adId)
        fragment.arguments = bundle
        fragment.listener = listener
        fragment.flowPath = _info
        return fragment
    }

    override fun configure(page: ViewConfig) {
        page.style = 1
        page.visible = true
        page.clickable = false
    }

}
