package app.anim.fly

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 动画更新监听器，用于动态更新 View 的位置，并通过回调报告动画进度。
 *
 * @property progressListener 动画进度回调监听器，可为 null
 * @property view 执行动画的 ImageView
 * @property startPosition 动画起始位置
 * @property endPosition 动画结束位置
 */
class PositionAnimatorUpdater(
    val progressListener: FlyAnim.FlyAnimCallback?,
    val view: ImageView,
    val startPosition: FlyAnim.FlyRect,
    val endPosition: FlyAnim.FlyRect
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * 每当动画值更新时调用，计算当前位置并更新 view 坐标。
     *
     * @param animation 当前的 ValueAnimator 实例
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float

        // 通知进度监听器动画的当前完成比例
        progressListener?.update(fraction)

        // 计算当前帧的 x 和 y 坐标
        val currentX = startPosition.x + (endPosition.x - startPosition.x) * fraction
        val currentY = startPosition.y + (endPosition.y - startPosition.y) * fraction

        // 更新 view 的位置
        view.apply {
            this.x = currentX
            this.y = currentY
        }
    }

}
