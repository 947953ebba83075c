/*
 * Base for fragments that holds back its init callbacks from view creation until the next resume,
 * and dismisses a loading dialog when the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    // Set once the view exists; the init callbacks then run on the next resume.
    private var pendingInit = false


    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingInit = true
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs once per created view: a recreated view sets the flag again, so the callbacks
        // repeat after the following resume.
        if (pendingInit) {
            pendingInit = false

            initData()
            initView()
            initObserver()
        }
    }
}
