/*
 * A one-shot layout listener for the action button: once the button has its size, it asks the
 * fragment's view model to show an overlay over the content layout, offset relative to the button.
 */
package app.reward.dialog

import android.view.View
import app.anim.fly.LottieOverlayConfig
import lib.base.core.util.dp2px

internal class ButtonLayoutListener(private val fragment: RewardDialogFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // It unregisters itself first, so later layout passes cannot show the overlay a second
        // time.
        v.removeOnLayoutChangeListener(this)

        // For example, a 200 px button with dp2px(40) = 80 gives 100 - 80 = 20.
        val marginStart = (fragment.binding.actionButton.width / 2) - fragment.requireActivity()
            .dp2px(40)

        val marginTop = fragment.requireActivity().dp2px(10)

        // This cast throws ClassCastException if the view model does not implement
        // LottieOverlayConfig.
        val overlayConfig = fragment.rewardViewModel as LottieOverlayConfig

        fragment.binding.let {
            overlayConfig.showOverlay(
                it.contentLayout,
                it.actionButton,
                marginStart,
                marginTop
            )
        }
    }

}
