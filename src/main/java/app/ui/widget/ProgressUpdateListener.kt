/*
 * Stores each animated integer as the layout's progress and moves the tip text over that point.
 * Two bars are treated as laid end to end: the first covers progress 0 to 30, the second the rest.
 */
package app.ui.widget

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressUpdateListener(private val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        // The animator must produce Int values, for example one built with ofInt, or this cast
        // throws.
        val progress = value as Int
        
        // 更新进度
        progressLayout.mProgress.set(progress)
        
        // 根据进度更新提示文字位置
        val rect = IntArray(2)
        progressLayout.binding.progressFirst.getLocationInWindow(rect)
        
        // If the first bar is 300 px wide with max 30, progress 15 gives 150. If the second bar is
        // 400 px with max 70, progress 40 gives 300 + 57 = 357.
        val movedX = if (progress <= 30) {
            (progressLayout.binding.progressFirst.width.toFloat() / progressLayout.binding.progressFirst.max * progress).toInt()
        } else {
            progressLayout.binding.progressFirst.width + (progressLayout.binding.progressSecond.width.toFloat() / progressLayout.binding.progressSecond.max * (progress - 30)).toInt()
        }
        
        // Subtracting half the tip's width centres the tip over the point.
        val toX = rect[0] + movedX - progressLayout.binding.tvProgressTip.width / 2
        
        val layoutParams = progressLayout.binding.tvProgressTip.layoutParams
        // The margin is set only when the tip sits in a ConstraintLayout. Reassigning layoutParams
        // requests a new layout so the move takes effect.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart = toX
            progressLayout.binding.tvProgressTip.layoutParams = layoutParams
        }
    }
}
