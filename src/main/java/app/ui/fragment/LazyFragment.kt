/*
 * Defers a data-binding fragment's initData until its view exists, it is resumed and it is not
 * hidden, then runs it at most once per created view. onCreateView, onResume and onHiddenChanged
 * each call tryLoadData, while onPause and onDestroyView clear the flags that gate it.
 * onCreateView re-arms needsInit, so a recreated view loads again.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.component.fragment.binding.BaseBindingFragment
import androidx.databinding.DataBindingUtil

abstract class LazyFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    // check vars
    open var viewCreated = false
    open var resumed = false
    open var needsInit = true

    abstract fun initData()
    abstract fun getLayoutId(): Int

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // onCreateView is overridden to inflate from getLayoutId, so this only hands back the
        // binding field.
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needsInit = true
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        viewCreated = true
        // This call usually does nothing, since resumed is still false until onResume runs.
        tryLoadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            tryLoadData()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        tryLoadData()
    }

    // Runs initData() once, when the view exists and the fragment is resumed and not hidden
    fun tryLoadData() {
        if (needsInit && viewCreated && resumed && !isHidden) {
            // Cleared before initData runs, so a nested tryLoadData call cannot start a second
            // load.
            needsInit = false
            initData()
        }
    }
}
