package app.tab.model

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.library.core.dialog.BaseDialogFragment
import app.tab.ui.databinding.WelcomeConfirmBinding

/**
 * The note shown after the welcome dialog was refused; it gives its result when it is closed.
 */
class WelcomeConfirmFragment : BaseDialogFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = WelcomeConfirmBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            sendResult(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }
}
