/*
 * Shows the popup layout as a fragment and, when it first becomes visible, wires the arrow to a
 * menu popup and the close button to ending the host activity. The menu is kept in menuPopup so
 * onDestroyView can dismiss it and drop the reference along with the view.
 */
package app.lock.forceshow.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.lock.forceshow.databinding.PopupBinding
import app.scenes.lock.popup.PopupDismissListener
import com.android.xpictsouf.tbctssquare.R
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

/**
 * The page forced over the lock screen: its arrow opens a menu ([PopupClickListener]) whose item asks
 * whether to leave ([ShowDialogClickListener], [FinishActivityClickListener]); the close button
 * closes the page.
 */
class OverlayFragment : BaseBindingFragment<PopupBinding>() {

    var menuPopup: EasyPopup? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PopupBinding =
        PopupBinding.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        // ShowDialogClickListener receives this fragment and PopupDismissListener receives the
        // arrow view; apply() ends the setup before the popup is stored and wired to the arrow.
        val popup = EasyPopup(requireContext())
            .setContentView(R.layout.w6_scenes_overlay_menu)
            .setOnViewListener(ShowDialogClickListener(this))
            .setOnDismissListener(PopupDismissListener(binding.arrowView))
            .apply()
        menuPopup = popup
        binding.arrowView.setOnClickListener(PopupClickListener(popup, binding.arrowView))
        binding.closeButton.setOnClickListener { requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuPopup?.dismiss()
        menuPopup = null
    }
}
