/*
 * Builds a popup ad fragment for a flow request. The flow path's four step ad names, origin, flow
 * key and parameters are copied into PopupSceneArgs, which is stored as a parcelable argument of
 * AdPFragment. A listener closes the flow once the reported count reaches zero or below.
 */
package app.ad.flow.fragment.click

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.activity.tracker.NewsResultCallback
import app.flow.handler.HandlerFactory
import app.flow.handler.SceneHost
import app.nav.core.callback.FlowCallback
import ads.settings.RemoteConfig.RouteRule
import app.popup.scenes.PopupSceneArgs
import app.view.fragment.ViewConfig
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * 窗口广告
 * */
class PlaqueFragmentFactory(private val config: HandlerFactory.FlowRequest): SceneHost {

    override fun createFragment(data: RouteRule, callback: FlowCallback): Fragment {
        // The path is rebuilt on every call here rather than cached per factory.
        val _info = config.toFlowPath()
        val arguments = PopupSceneArgs(
            100,data.enabled, config.name
        )
        arguments.stepAd1 = _info.getStepAdName(1)
        arguments.stepAd2 = _info.getStepAdName(2)
        arguments.stepAd3 = _info.getStepAdName(3)
        arguments.stepAd4 = _info.getStepAdName(4)
        arguments.from = _info.from
        arguments.flowKey = _info.getFlowKey()
        arguments.params = _info.param
        arguments.enabled = config.enabled

        val listener = ZeroCountListener<Any>(callback)
        val bundle = Bundle()
        bundle.putParcelable(o0o000oO.oOOOO00O(byteArrayOf(), 69), arguments)
        val fragment = AdPFragment()
        fragment.arguments = bundle
        fragment.resultCallback = listener
        return fragment
    }

    class ZeroCountListener<T>(private val callback: FlowCallback): NewsResultCallback.ActionCallback<T> {
        override fun accept(result: T) {
            // The result is cast to Int, so a non-Int result throws ClassCastException. A result
            // of 0 or -1 closes the flow, while 2 leaves it open.
            if(result as Int <= 0) {
                callback.close()
            }
        }
    }

    override fun configure(page: ViewConfig) {
        page.style = 1
        page.visible = true
        page.clickable = false
    }
}
