/*
 * Handles a numeric game result. A value of -1 asks the game helper for a reward through a
 * reward-card dialog. Any other value optionally auto-presses the scratch button and then replays
 * the scratch effect.
 */
package app.mirorio.ui.fragment.lambdas

import app.reward.dialog.RewardCardDialogFragment
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioResultLambda(val fragment: MirorioFragment, val startOffset:Float) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if ((p1 as Number).toInt() == -1) {
            // The NestedRefreshLambda callback holds this instance, so it can show the overlay and
            // replay the effect on the same fragment.
            fragment.gameHelper.requestReward(
                RewardCardDialogFragment.newInstance(startOffset),
                fragment.parentFragmentManager,
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 206),
                NestedRefreshLambda(this)
            )
        } else {
            // performClick fires the button's click listener as if it had been tapped, before the
            // effect plays.
            if (fragment.autoScratchEnabled) (fragment.binding as MirorioFragmentBinding).content.scratchButton.performClick()
            fragment.playScratchEffect()
        }
    }
}
