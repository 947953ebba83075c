package com.tz.scenes.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.android.xpictsouf.tbctssquare.R

// Shows a pointing finger over a view of the owner's page, bouncing (for good when loop is set)
// until it is removed. The image folder and animation name say which finger the page asked for.
class FingerHelper(
    private val imageFolder: String,
    private val animationName: String,
    private val loop: Boolean,
    private val owner: Fragment
) {

    fun showFinger(container: ViewGroup, startButton: View, direction: Float = 0f): View? =
        createAnimation(container, startButton, startButton.width / 2, startButton.height / 2, direction)

    // Places the finger at the anchor's top left corner plus the offsets, in the container.
    fun createAnimation(container: ViewGroup, anchor: View, xOffset: Int, yOffset: Int, rotation: Float): View? {
        if (!owner.isAdded) return null
        val containerPos = IntArray(2)
        val anchorPos = IntArray(2)
        container.getLocationInWindow(containerPos)
        anchor.getLocationInWindow(anchorPos)
        val size = (48 * container.resources.displayMetrics.density).toInt()
        val finger = ImageView(container.context)
        finger.setImageResource(R.drawable.h_scenes_finger)
        finger.rotation = rotation
        container.addView(finger, FrameLayout.LayoutParams(size, size))
        finger.x = (anchorPos[0] - containerPos[0] + xOffset).toFloat()
        finger.y = (anchorPos[1] - containerPos[1] + yOffset).toFloat()
        val bounce = ObjectAnimator.ofFloat(finger, View.TRANSLATION_Y, finger.translationY, finger.translationY + size / 6f)
        bounce.duration = 600L
        bounce.repeatMode = ValueAnimator.REVERSE
        bounce.repeatCount = if (loop) ValueAnimator.INFINITE else 1
        bounce.start()
        finger.tag = bounce
        return finger
    }

    fun removeFinger(finger: View?) {
        if (finger == null) return
        (finger.tag as? Animator)?.cancel()
        (finger.parent as? ViewGroup)?.removeView(finger)
    }

    fun hideFinger(finger: View?) = removeFinger(finger)
}
