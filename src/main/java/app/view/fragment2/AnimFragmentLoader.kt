/*
 * Implements a flow handler whose fragment creation decodes a string under a shared lock and then
 * throws an AdsException, while configuration only marks the view config visible.
 */
package app.view.fragment2

import androidx.fragment.app.Fragment
import app.LoaderSync
import support.text.StringDecoder
import app.nav.core.callback.FlowCallback
import ads.settings.RemoteConfig
import app.view.fragment.ViewConfig
import app.util.text.codec.bytes.ArrayStringDecoder
import app.flow.handler.FlowHandler
import app.flow.handler.HandlerFactory
import com.tz.gg.pipe.AdsException

class AnimFragmentLoader(flowRequest: HandlerFactory.FlowRequest) :
    FlowHandler {
    // This loader never supplies a fragment; it always fails with an ads error.
    override fun createFragment(
        pipelines: RemoteConfig.RouteRule,
        config: FlowCallback,
    ): Fragment {
        // The decode runs while holding the shared LoaderSync lock, and its result is discarded.
        synchronized(LoaderSync.lock) {
            StringDecoder.decode(byteArrayOf(), 35)
        }
        throw AdsException(63, ArrayStringDecoder.decrypt(byteArrayOf(), 50))
    }

    override fun configure(binding: ViewConfig) {
        binding.visible = true
    }
}
