/*
 * Data-binding activity base: initContentView inflates the layout through DataBindingUtil, makes
 * the activity the binding's lifecycle owner, and finishes the activity through FinishObserver
 * when closeRequested emits true.
 */
package app.ui.base.mvvm

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity
import androidx.databinding.DataBindingUtil

abstract class BaseVmActivity<T : ViewDataBinding, VM : CloseEventViewModel> : BaseActivity() {

    lateinit var binding: T

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        val finishObserver = FinishObserver(this)
        // Touching viewModelLazy here calls createViewModel, so it must work before initView runs.
        viewModelLazy.closeRequested.observe(this, finishObserver)
    }

    val viewModelLazy by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
