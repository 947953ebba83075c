package app.mirorio.ui.fragment.lambdas

import app.mirorio.ui.game.dialog.MirorioDialog
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioResultLambda(val fragment: MirorioFragment, val startOffset:Float) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if ((p1 as Number).toInt() == -1) {
            fragment.gameHelper.showDialog(
                MirorioDialog.newInstance(startOffset),
                fragment.parentFragmentManager,
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 206),
                NestedRefreshLambda(this)
            )
        } else {
            if (fragment.autoScratchEnabled) fragment.requireBinding().layout.scratchButton.performClick()
            fragment.playScratchEffect()
        }
    }
}
