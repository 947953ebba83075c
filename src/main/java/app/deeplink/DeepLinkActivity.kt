/*
 * Turns the path and query of the launching intent's data URI into a navigation, then closes the
 * activity. An empty path is logged and ends at once. The path is split by a decoded separator,
 * and a path of at least three pieces is matched against the `DeepLinkAd` constants. Any shorter
 * path goes to `UrlRouter`, whose callback may store a flag in `ExtraStore` and open the route
 * string it hands back.
 */
package app.deeplink

import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd

import support.text.StringDecoder

import app.util.text.codec.bytes.ArrayStringDecoder
import app.common.core.kit.ui.activity.BaseActivity
import app.common.core.kit.tools.log.Logger
import app.common.core.kit.ui.store.ExtraStore
import com.alibaba.android.arouter.launcher.ARouter

import app.ui.router.UrlRouter

class DeepLinkActivity : BaseActivity() {

  companion object {

  }

  override fun onContentReady() {
    val path = intent.data?.path
    val query = intent.data?.query
    // An intent without a data URI also ends here, because both `path` and `query` are then null.
    if (path.isNullOrEmpty()) {
      Logger.tag(StringDecoder.decrypt(byteArrayOf(), 106)).warn(StringDecoder.decrypt(byteArrayOf(), 160))
      finish()
      return
    }
    Logger.tag(StringDecoder.decrypt(byteArrayOf(), 106)).detail(ArrayStringDecoder.decode(byteArrayOf(), 134) + path)
    val pathSplit = path.split(StringDecoder.decrypt(byteArrayOf(), 126))
    // Pieces 1 and 2 are read below, so a path that splits into fewer than three pieces falls
    // through to the general router.
    if (pathSplit.size >= 3) {
      Logger.tag(StringDecoder.decrypt(byteArrayOf(), 106))
          .detail(StringDecoder.decrypt(byteArrayOf(), 174) + pathSplit[1] + StringDecoder.decrypt(byteArrayOf(), 98) + pathSplit[2])
      var ad: DeepLinkAd? = null
      // This is a linear search, and the first constant whose `position` equals piece 1 is the one
      // used.
      for (it in DeepLinkAd.values()) {
        if (it.position == pathSplit[1]) {
          ad = it
          break
        }
      }
      if (ad != null) {
        ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 71))
            .withString(StringDecoder.decrypt(byteArrayOf(), 111), ad.position)
            .withString(StringDecoder.decrypt(byteArrayOf(), 172),
                pathSplit[2])
            .withString(StringDecoder.decrypt(byteArrayOf(), 148),
                query)
            .navigation()
        finish()
      } else {
        Logger.tag(StringDecoder.decrypt(byteArrayOf(), 106)).detail(ArrayStringDecoder.decode(byteArrayOf(), 125) + path)
        finish()
      }
      return
    }
    UrlRouter.getInstance().dispatch(path, query) { extraDataJson: String? ->
      if (!extraDataJson.isNullOrEmpty()) {
        ExtraStore.getInstance()
            .put(ArrayStringDecoder.decode(byteArrayOf(), 142), true)
        val wrapper = ARouterContext(this)
        // The postcard is built while the activity is still alive, then navigated with the
        // wrapper's base context after `finish()`.
        val postcard: Postcard = wrapper.router.build(extraDataJson)
        finish()
        postcard.navigation(wrapper.baseContext)
      }
    }
  }

}
