/*
 * Once layout has happened, shows an overlay next to the scratch button by asking the fragment's
 * state helper to place it. The content container is passed as the parent and the button as the
 * anchor.
 */
package app.mirorio.ui.fragment.lambdas

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import app.view.display.DensityUtils

class ButtonPositionListener(val fragment:MirorioFragment): View.OnLayoutChangeListener {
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
        // Unregistering first means this runs only on the first layout change, so the overlay is
        // shown once.
        v.removeOnLayoutChangeListener(this)
        // Despite its name, this value is the horizontal offset: half the button width minus 40dp.
        // For example, a 400px button at density 2.5 gives 200 - 100 = 100px.
        val dialogHeight  = (fragment.binding as MirorioFragmentBinding).content.scratchButton.width / 2 -
                DensityUtils.dpToPx(fragment.requireActivity(),40f)
        val padding = DensityUtils.dpToPx(fragment.requireActivity(),  10f)
        fragment.stateLazy.showOverlay(
            parentView  = (fragment.binding as MirorioFragmentBinding).content.container,
            targetView  = (fragment.binding as MirorioFragmentBinding).content.scratchButton,
            offsetX     = dialogHeight,
            offsetY     = padding
        )
    }
}
