/*
 * Click handler that forwards the click to the host's view, then dispatches an event whose single
 * parameter is the DazibaoGuide's type as text.
 */
package app.guide.dazibao.ui

import android.view.View
import androidx.collection.ArrayMap
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder

class GuideTextClickListener(private val owner: GuideSetupLambda2) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.host.view.performClick()
        // Reading value creates the DazibaoGuide on first use.
        val msg = owner.host.owner.dazibaoGuide.value.type.toString()
        val params = ArrayMap<String, String>()
        params[ArrayStringDecoder.decode(byteArrayOf(), 163)] = msg
        EventDispatcher.dispatchEvent(
            ArrayStringDecoder.decode(byteArrayOf(), 50),
            params)
        params.clear()
    }

}
