package app.anim.fly

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import support.strings.StringDecryptorUtil

/**
 * Lottie 动画叠加显示配置类。
 *
 * @property imageFolder Lottie 动画中使用的图片资源目录路径。
 * @property animationFile Lottie 动画文件名。
 * @property loop 是否无限循环播放动画。
 */
class LottieOverlayConfig(
    var imageFolder: String = StringDecryptorUtil.decrypt(byteArrayOf(), 240),
    var animationFile: String = StringDecryptorUtil.decrypt(byteArrayOf(), 233),
    var loop: Boolean = true
) {

    /**
     * 在指定的父容器中显示 Lottie 动画：水平方向从目标视图的中线开始，垂直方向在目标视图中居中。
     *
     * @param parentView 要添加 Lottie 动画的父容器
     * @param targetView 相对定位目标视图
     * @param offsetX 水平方向偏移量（像素）
     * @param offsetY 垂直方向偏移量（像素）
     * @param sizeDp 动画显示的宽高（单位：dp）
     * @return 添加到 parentView 中的 LottieAnimationView 实例
     */
    fun showOverlay(
        parentView: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)

        parentView.getLocationInWindow(parentLocation)
        targetView.getLocationInWindow(targetLocation)

        val lottieView = LottieAnimationView(parentView.context).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationFile)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        val sizePx = sizeDp.dpToPx().toInt()
        val heightPx = sizeDp.dpToPx().toInt()
        val x = targetLocation[0] - parentLocation[0] + (targetView.width / 2) + offsetX
        val y = targetLocation[1] - parentLocation[1] + (targetView.height - heightPx) / 2 + offsetY

        lottieView.apply {
            this.x = x.toFloat()
            this.y = y.toFloat()
        }

        parentView.addView(lottieView, ViewGroup.LayoutParams(sizePx, heightPx))
        return lottieView
    }
}
