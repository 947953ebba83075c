/*
 * Shows the fragment's finger animation once the confirm button's layout completes, and only while
 * the fragment is visible.
 */
package app.finger.ui

import android.view.View
import app.scenes.HScenesFingerBinding

internal class FingerLayoutListener(private val fragment: FingerFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int,
        right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first, so later layout passes cannot add further finger views.
        view.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) fragment.fingerAnimation = fragment.fingerHelper.showFinger(
            (fragment.binding as HScenesFingerBinding).clContainer,
            (fragment.binding as HScenesFingerBinding).btnConfirm,
            direction = 130f
        )
    }
}
