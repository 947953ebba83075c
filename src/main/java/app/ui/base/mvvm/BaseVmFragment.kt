/*
 * Fragment base that observes its model's event channels through the view lifecycle owner: each
 * action event runs the loading dialog action, and a true finishEvent finishes the host activity.
 */
package app.ui.base.mvvm

import androidx.databinding.ViewDataBinding
import app.ui.core.event.ActionEvent
import app.ui.core.view.loading.ToastAction
import com.vellafen.baselib.view.dialog.LoadingDialogAction
import support.event.DataObserver

abstract class BaseVmFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {

    /**
     * Built from requireActivity on first use, so it must first be touched while attached.
     */
    val loadDialog: ToastAction by lazy { LoadingDialogAction(requireActivity()) }

    override fun initObserver() {
        super.initObserver()
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so they
        // are not doubled when the view is recreated.
        mModel.actionEvent.observe(viewLifecycleOwner, object : DataObserver {

            override fun onChanged(value: Any) {
                val action = value as ActionEvent

                loadDialog.run()
            }
        })
        mModel.finishEvent.observe(viewLifecycleOwner, object : DataObserver {
            override fun onChanged(value: Any) {
                val isFinish = value as Boolean
                // False values are ignored.
                if (isFinish) {
                    requireActivity().finish()
                }
            }
        })
    }

    companion object {
        const val ZERO = 0x0
    }
}
