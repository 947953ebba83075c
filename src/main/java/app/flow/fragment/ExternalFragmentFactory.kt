package app.flow.fragment

import androidx.fragment.app.Fragment
import ads.settings.RemoteConfig.RouteRule
import app.flow.handler.FragmentFactory
import app.flow.handler.FlowRequest
import app.lock.forceshow.progress.OverlayFragment
import app.nav.core.callback.FlowCallback
import app.view.fragment.ViewConfig

class ExternalFragmentFactory(request: FlowRequest) : FragmentFactory {
  override fun createFragment(rule: RouteRule, navRoute: FlowCallback): Fragment {
    return OverlayFragment()
  }

  override fun configure(viewConfig: ViewConfig) {
    viewConfig.style = 1
    viewConfig.clickable = false
    viewConfig.animated = true
  }
}
