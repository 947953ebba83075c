/*
 * Base fragment that inflates its root view through data binding and ties the binding to the view
 * lifecycle. It also watches the view model's close and dismiss events. Subclasses supply the
 * layout id and view model, and the binding is released when the view is destroyed.
 */
package app.ui.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.guide.none.PlaceholderGuide
import androidx.lifecycle.Observer
import app.ui.base.LazyFragment
import support.text.StringDecoder

abstract class BaseBindingFragment<T : ViewDataBinding, VM : CloseEventViewModel> : LazyFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decrypt(byteArrayOf(), 45)
    }

    lateinit var mBinding: T
    /**
     * The abstract viewModel getter is read once, on first access, and the result is reused
     * afterwards.
     */
    val mModel by lazy { viewModel }

    abstract val viewModel: VM
    abstract val layoutId: Int

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, group, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Relies on super.onCreateView having already assigned mBinding; reading it before then
        // would throw.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    /**
     * 初始化Observer
     */
    open fun initObserver() {
        // Finishes the host activity only when the emitted value is true and the fragment is still
        // attached.
        mModel.closeRequested.observe(viewLifecycleOwner, Observer<Boolean> { closePage ->
            activity?.takeIf { closePage }?.finish()
        })
        mModel.dismissEvent.observe(viewLifecycleOwner, Observer<PlaceholderGuide> {
            // Any dismiss event hides the loading indicator, whatever guide value it carries.
            hideLoading()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips cleanup when the view was torn down before a binding was ever assigned.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}
