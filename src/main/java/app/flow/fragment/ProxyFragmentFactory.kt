package app.flow.fragment

import androidx.fragment.app.Fragment
import ads.settings.RemoteConfig.RouteRule
import app.flow.handler.FragmentFactory
import app.flow.handler.FlowRequest
import app.nav.core.callback.FlowCallback
import app.scenes.lock.popup.BatteryChargeFragment
import app.view.fragment.ViewConfig

class ProxyFragmentFactory(request: FlowRequest) : FragmentFactory {
  override fun createFragment(rule: RouteRule, navRoute: FlowCallback): Fragment {
    return BatteryChargeFragment()
  }

  override fun configure(viewConfig: ViewConfig) {
    viewConfig.style = 1
    viewConfig.clickable = false
    viewConfig.animated = true
  }
}
