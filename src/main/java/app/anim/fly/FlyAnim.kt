package app.anim.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

/**
 * Flies copies of a view's image (coins) across a container from one view to another, one after
 * the other, and tells a callback how the last one goes.
 */
object FlyAnim {

    /** Progress, start and end of a flight. */
    interface FlyAnimCallback {
        fun update(progress: Float)
        fun onStart(animation: Animator)
        fun onEnd(animation: Animator)
    }

    /** A view whose image is not an ImageView's drawable tells it here. */
    interface DrawableProvider {
        fun getDrawable(): Drawable?
    }

    /** Position of a view's top left corner in the container. */
    class FlyRect(val x: Float, val y: Float)

    const val FLIGHT_MILLIS = 800L
    const val GAP_MILLIS = 120L

    /**
     * Flies [count] copies of [from]'s image to [to] inside [container]; [callback] follows the
     * last one.
     */
    fun fly(container: ViewGroup, from: View, to: View, count: Int, callback: FlyAnimCallback?) {
        val fromRect = rectOf(container, from)
        val toRect = rectOf(container, to)
        val drawable = (from as? DrawableProvider)?.getDrawable() ?: (from as? ImageView)?.drawable
        for (i in 0 until count) {
            val flyView = ImageView(container.context)
            flyView.setImageDrawable(drawable?.constantState?.newDrawable()?.mutate() ?: drawable)
            container.addView(flyView, ViewGroup.LayoutParams(from.width, from.height))
            flyView.x = fromRect.x
            flyView.y = fromRect.y
            val last = i == count - 1
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FLIGHT_MILLIS
                startDelay = GAP_MILLIS * i
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    interpolateView(flyView, fromRect, toRect, fraction)
                    if (last) callback?.update(fraction)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (last) callback?.onStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        container.removeView(flyView)
                        if (last) callback?.onEnd(animation)
                    }
                })
                start()
            }
        }
    }

    /** Puts [view] at the point [fraction] of the way from [from] to [to]. */
    fun interpolateView(view: View, from: FlyRect, to: FlyRect, fraction: Float) {
        view.x = from.x + (to.x - from.x) * fraction
        view.y = from.y + (to.y - from.y) * fraction
    }

    private fun rectOf(container: ViewGroup, view: View): FlyRect {
        val containerLocation = IntArray(2)
        val viewLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        view.getLocationInWindow(viewLocation)
        return FlyRect(
            (viewLocation[0] - containerLocation[0]).toFloat(),
            (viewLocation[1] - containerLocation[1]).toFloat()
        )
    }
}

/** One flying view and where it goes. */
class FlyLambda(
    val container: ViewGroup,
    val flyView: View,
    val fromRect: FlyAnim.FlyRect,
    val toRect: FlyAnim.FlyRect,
    val listener: FlyAnim.FlyAnimCallback?
)
