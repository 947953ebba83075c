package app.mirorio.ui.fragment.lambdas

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import lib.base.utils.display.DisplayUtils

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
        v.removeOnLayoutChangeListener(this)
        val dialogHeight  = fragment.requireBinding().layout.scratchButton.width / 2 -
                DisplayUtils.dpToPx(fragment.requireActivity(),40)
        val padding = DisplayUtils.dpToPx(fragment.requireActivity(),  10)
        fragment.stateLazy.value.bindScratchEngine(
            container   = fragment.requireBinding().layout.container,
            scratchBtn  = fragment.requireBinding().layout.scratchButton,
            dialogHeight= dialogHeight,
            dialogPadding = padding
        )
    }
}
