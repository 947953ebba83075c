package app.flow.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ads.settings.RemoteConfig.RouteRule
import app.flow.handler.FragmentFactory
import app.flow.handler.FlowRequest
import app.nav.core.callback.FlowCallback
import app.scenes.lock.popup.SquareFragment
import app.view.fragment.ViewConfig
import support.text.StringDecoder

class BundleFragmentFactory(request: FlowRequest) : FragmentFactory {
  override fun createFragment(rule: RouteRule, navRoute: FlowCallback): Fragment {
    val bundle = Bundle().apply {
      this.putBoolean(StringDecoder.decode(byteArrayOf(), 159), false)
    }
    val fragment: Fragment = SquareFragment()
    fragment.arguments = bundle
    return fragment
  }

  override fun configure(viewConfig: ViewConfig) {
    viewConfig.style = 1
    viewConfig.clickable = false
    viewConfig.animated = true
  }
}
