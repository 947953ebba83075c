/*
 * Starts a marquee view from its first message. It clears the current children and animation, then
 * shows message 0. Only when there are several messages does it load the in and out animations,
 * apply the view's duration when one is set, and start flipping. Finally a listener on the
 * in-animation appends each following message.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import app.util.text.codec.bytes.ArrayStringDecoder

class MarqueeStartRunnable<T>(
    private val marqueeView: MarqueeView<T>,
    private val inAnimRes: Int,
    private val outAnimRes: Int
) : Runnable {

    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()

        val messages = marqueeView.messages

        // Null or empty messages throw here, after the view has already been cleared.
        if (messages == null || messages.isEmpty()) {
            throw RuntimeException(ArrayStringDecoder.decode(byteArrayOf(), 226))
        }

        marqueeView.messagePosition = 0
        val firstView = marqueeView.createChildView(messages[0])
        marqueeView.addView(firstView)

        if (messages.size > 1) {
            marqueeView.inAnimation = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes).apply {
                if (marqueeView.hasAnimDuration) {
                    duration = marqueeView.animationDuration.toLong()
                }
            }

            marqueeView.outAnimation = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes).apply {
                if (marqueeView.hasAnimDuration) {
                    duration = marqueeView.animationDuration.toLong()
                }
            }

            marqueeView.startFlipping()
        }

        // This runs last so the listener attaches to the newly loaded in-animation; with a single
        // message it goes on any in-animation that was set earlier.
        marqueeView.inAnimation?.setAnimationListener(MarqueeAnimationListener(marqueeView))
    }
}
