/*
 * Guide click handler that records the click time, forwards the click to the highlighted target
 * view, and records a tracking event.
 */
package app.guide.dazibao.ui

import android.view.View
import app.debug.cache.EventDispatcher
import app.guide.dazibao.data.GuideTimeStore
import support.text.StringDecoder

class GuideCloseClickListener(private val owner: GuideSetupLambda) : View.OnClickListener {
    override fun onClick(v: View) {
        GuideTimeStore.getInstance().setLastClickTime(System.currentTimeMillis())
        owner.context.view.performClick()
        EventDispatcher.trackEvent(StringDecoder.decode(byteArrayOf(), 25))
    }
}
