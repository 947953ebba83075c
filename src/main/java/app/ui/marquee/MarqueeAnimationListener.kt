package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(
    private val marqueeView: MarqueeView
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        if (marqueeView.enabled) {
            animation.cancel()
        }
        marqueeView.enabled = true
    }

    override fun onAnimationEnd(animation: Animation) {
        if (++marqueeView.position >= marqueeView.messages.size) {
            marqueeView.position = 0
        }

        val view = marqueeView.createChildView(
            marqueeView.messages[marqueeView.position]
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
