/*
 * Shows a popup scene's result card and hands a completion signal back to the host. On first
 * visibility it logs an analytics event named by the scene config and plays the card animation. It
 * also fills the title and message from the current scene's result content. After the configured
 * duration, it reports true through resultCallback. The view model is obtained at activity scope,
 * so scene state comes from that shared instance.
 */
package app.scenes.popup.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.component.fragment.binding.BaseBindingFragment
import media.model.BiActionCallback
import app.storage3.AnalyticsReporter
import app.scenes.databinding.HScenesResultCardBinding
import app.feed.adapters.PopupScenesViewModel
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.text.StringDecoder

class PopupScenesResultFragment : BaseBindingFragment<HScenesResultCardBinding>() {
    companion object

    /**
     * Activity-scoped, so the fragment reads the same scene state as other users of this
     * activity's provider. Because it is lazy, first access must come after attachment, since
     * requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * To receive the result, this must be set before the timer started in onFirstVisible finishes.
     */
    var resultCallback: BiActionCallback<Fragment, Boolean>? = null

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): HScenesResultCardBinding {
        return HScenesResultCardBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        AnalyticsReporter.trackWithParams(
            viewModel.sceneConfig().eventName,
            mapOf(
                StringDecoder.decode(
                    byteArrayOf(),
                    79
                ) to StringDecoder.decode(
                    byteArrayOf(),
                    50
                )
            )
        )
        // Hand the result back once the configured display time has elapsed
        getScope().launch {
            // The multiplication uses Long arithmetic, so for example a durationSeconds of 3 waits
            // 3000 ms.
            delay(
                timeMillis = viewModel.sceneConfig().durationSeconds * 1000L
            )
            resultCallback?.accept(this@PopupScenesResultFragment, true)
            // Clearing the callback ensures it fires at most once and drops the reference it
            // holds.
            resultCallback = null
        }
        binding.animationView.apply {
            imageAssetsFolder = ArrayStringDecoder.decode(
                byteArrayOf(),
                241
            )
            setAnimation(
                ArrayStringDecoder.decode(
                    byteArrayOf(),
                    245
                )
            )
        }.playAnimation()
        // Read only once, at first visibility, so later scene changes do not update the text.
        val popupScenesViewModel = viewModel.popupScene().resultContent()
        binding.titleView.text = popupScenesViewModel.title
        binding.messageView.text = popupScenesViewModel.message
    }

}
