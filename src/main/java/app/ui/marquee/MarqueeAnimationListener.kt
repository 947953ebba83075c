/*
 * Drives a marquee view's message cycle. Each time an animation ends, it moves to the next message
 * and adds that message's view. The view's enabled flag marks an animation as running between
 * start and end.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener<T>(
    private val marqueeView: MarqueeView<T>
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // A start that arrives while the flag still marks an earlier animation as running is
        // cancelled.
        if (marqueeView.enabled) {
            animation.cancel()
        }
        marqueeView.enabled = true
    }

    override fun onAnimationEnd(animation: Animation) {
        // Wraps around: with three messages, position 2 becomes 3, which is not less than 3, so it
        // resets to 0.
        if (++marqueeView.messagePosition >= marqueeView.messages.size) {
            marqueeView.messagePosition = 0
        }

        val view = marqueeView.createChildView(
            marqueeView.messages[marqueeView.messagePosition]
        )

        if (view.parent == null) {
            marqueeView.addView(view)
        }

        marqueeView.enabled = false
    }

    override fun onAnimationRepeat(animation: Animation) {
        // 不需要实现
    }
}
