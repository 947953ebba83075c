/*
 * Shared click handler that only records a tracking event and has no other effect.
 */
package app.guide.dazibao.ui

import android.view.View
import app.debug.cache.EventDispatcher
import support.text.StringDecoder

object GuideNoopClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.trackEvent(StringDecoder.decode(byteArrayOf(), 139))
    }
}
