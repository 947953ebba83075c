package app.ad.flow.ui

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.base.library.core.common.util.ScreenMetrics
import app.debug.cache.EventDispatcher
import ads.settings.RemoteConfig.RouteRule
import app.flow.handler.FragmentFactory
import app.flow.handler.FlowRequest
import app.nav.core.callback.FlowCallback
import app.view.fragment.ViewConfig

class FlowAdLoader(@JvmField val config: FlowRequest) : FragmentFactory {

  override fun createFragment(rule: RouteRule, navRoute: FlowCallback): Fragment {
    val flowPath = config.toFlowPath()
    // Obfuscated string, decoded in place
    val eventBytes = byteArrayOf()
    for (index in 19 downTo 1) {
      eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
    }
    eventBytes[0] = (eventBytes[0].toInt() xor 215).toByte()
    EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), flowPath.param)

    // Obfuscated string, decoded in place
    val keyBytes = byteArrayOf()
    for (index in 8 downTo 1) {
      keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
    }
    keyBytes[0] = (keyBytes[0].toInt() xor 88).toByte()
    return AdFragment.create(String(keyBytes, Charsets.UTF_8), FlowPathCallback(flowPath))
  }

  override fun configure(viewConfig: ViewConfig) {
    viewConfig.gravity = Gravity.CENTER
    viewConfig.setMargins(
        ScreenMetrics.margin(),
        ScreenMetrics.margin(),
        ScreenMetrics.margin(),
        ScreenMetrics.margin()
    )
    viewConfig.visible = true
  }
}
