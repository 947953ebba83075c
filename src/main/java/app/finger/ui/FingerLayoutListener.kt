package app.finger.ui

import android.view.View
import app.scenes.FingerFragmentBinding

internal class FingerLayoutListener(private val fragment: FingerFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int,
        right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) fragment.fingerAnimation = fragment.fingerHelper.showFinger(
            (fragment.binding as FingerFragmentBinding).clContainer,
            (fragment.binding as FingerFragmentBinding).btnConfirm,
            direction = 130f
        )
    }
}
