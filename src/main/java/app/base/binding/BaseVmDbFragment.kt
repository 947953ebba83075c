/*
 * Fragment base that inflates the subclass's layout through data binding, ties the binding to the
 * view's lifecycle rather than the fragment's, and creates the view model lazily once per fragment
 * instance.
 */
package app.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment
import androidx.databinding.DataBindingUtil

abstract class BaseVmDbFragment<VM : ApiViewModel, T : ViewDataBinding> : BaseFragment() {

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    lateinit var binding: T

    val viewModel by lazy { createViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unset if no view was ever created, so this check avoids an uninitialized
        // lateinit error.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }

    }
}
