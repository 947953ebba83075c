/*
 * Shows a confirmation popup for an app-install scene, with a finger animation pointing at the
 * confirm button. The activity-scoped view model supplies the scene and its event parameters. The
 * button's click listener reports the event and passes true to resultCallback. Any other scene
 * passes false at once. When the button has not been laid out yet, FingerLayoutListener shows the
 * finger after layout.
 */
package app.finger.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.component.fragment.binding.BindingFragment
import app.feed.adapters.PopupScenesViewModel
import app.caton.popup.scenes.AppInstallPopupScene
import app.scenes.HScenesFingerBinding
import app.util.text.codec.bytes.ArrayStringDecoder
import com.tz.scenes.utils.FingerHelper
import media.model.BiActionCallback
import o000Oo0O.oO0OooOO.o0o000oO

internal class FingerFragment : BindingFragment() {

    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get for
     * this class.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Set by the host before the fragment first becomes visible; it is cleared after one use so it
     * fires at most once.
     */
    internal var resultCallback: BiActionCallback<Fragment, Boolean>? = null

    internal val fingerHelper by lazy {
        FingerHelper(
            o0o000oO.oOOOO00O(byteArrayOf(), 60), ArrayStringDecoder.decode(byteArrayOf(), 21), true, this
        )
    }
    /**
     * The finger view returned by showFinger, kept so onDestroyView can hide it; it stays null if
     * the finger was never shown.
     */
    internal var fingerAnimation: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        HScenesFingerBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.hideFinger(fingerAnimation)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = viewModel.requireScene()

        // A non-app-install scene is answered with false. The click listener is still attached
        // below.
        if (scene !is AppInstallPopupScene) {
            resultCallback?.accept(this, false)
            resultCallback = null
        } else {
            (binding as HScenesFingerBinding).tvTitle.text = viewModel.requireScene().scene.title
            (binding as HScenesFingerBinding).tvContent.text = viewModel.requireScene().scene.description
            (binding as HScenesFingerBinding).btnConfirm.text = viewModel.requireScene().scene.extra
            // Icon and name are filled in only when get() returns an object; otherwise they keep
            // their layout defaults.
            scene.sceneRef.get()?.also {
                (binding as HScenesFingerBinding).ivAppIcon.setImageDrawable(it.icon)
                (binding as HScenesFingerBinding).tvAppName.text = it.label
            }
            val button = (binding as HScenesFingerBinding).btnConfirm
            // The finger needs the button's final position. Before layout, a one-shot listener
            // defers showing it. If the button is laid out but the fragment is not visible,
            // nothing is shown.
            if (!button.isLaidOut || button.isLayoutRequested) {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@FingerFragment))
            } else if (isVisible) {
                fingerAnimation = fingerHelper.showFinger(
                    (binding as HScenesFingerBinding).clContainer, (binding as HScenesFingerBinding).btnConfirm,
                    direction = 130f
                )
            }
        }

        (binding as HScenesFingerBinding).btnConfirm.setOnClickListener(ButtonClickListener(this))
    }

    companion object {
        /**
         * Runs once when the class is loaded, and its result is discarded.
         */
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 35)
        }
    }
}
