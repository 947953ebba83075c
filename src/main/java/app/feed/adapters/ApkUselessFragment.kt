/*
 * Shows the first page of a leftover-APK scene from the scene held in the activity's shared view
 * model, and passes the user's answer, true to clean and false to keep, to the callback along with
 * this fragment. The callback is dropped after the first answer.
 */
package app.feed.adapters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.databinding.GuideBinding
import media.model.BiActionCallback

// First page of the leftover-APK scene: how many useless APK files were found, with a button
// to clean them and one to leave them; the choice goes to the callback.
class ApkUselessFragment : Fragment() {

    var callback: BiActionCallback<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so this page shares the view model with any other fragment of the
     * same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GuideBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GuideBinding.bind(view)
        val scene = viewModel.scene
        val item = scene.scene
        binding.iconView.setImageResource(scene.getIconRes())
        binding.fullTitleView.text = item.title
        binding.descriptionView.text = item.detail
        binding.actionButton.text = item.extra
        binding.actionButton.setOnClickListener { answer(true) }
        // A null or empty hint hides the second button, leaving clean as the only answer.
        if (TextUtils.isEmpty(item.hint)) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.text = item.hint
            binding.secondaryButton.setOnClickListener { answer(false) }
        }
    }

    private fun answer(clean: Boolean) {
        callback?.accept(this, clean)
        // Cleared so a second tap reaches no one.
        callback = null
    }
}
