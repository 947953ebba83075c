package app.mirorio.ui.fragment.lambdas

import android.animation.Animator
import android.view.View
import app.anim.fly.FlyAnim.FlyAnimCallback
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * Animation callback that hides the card image when the animation ends
 * and clicks the card button if auto-scratch is enabled.
 */
class MirorioAnimationListener(val fragment: MirorioFragment) : FlyAnimCallback {
    override fun update(progress: Float) {
        // No per-frame updates needed
    }

    override fun onStart(animation: Animator) {
        // Animation starting
    }

    override fun onEnd(animation: Animator) {
        // Hide the image and trigger auto-scratch if enabled
        val image = (fragment.binding as MirorioFragmentBinding).content.coinImage
        image.visibility = View.INVISIBLE
        if (fragment.autoScratchEnabled) {
            (fragment.binding as MirorioFragmentBinding).content.scratchButton.performClick()
        }
    }
}
