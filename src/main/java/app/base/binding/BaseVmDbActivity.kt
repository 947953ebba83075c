/*
 * Activity base that sets the subclass's layout as its content through data binding, ties the
 * binding to the activity's lifecycle, and creates the view model lazily on first use.
 */
package app.base.binding

import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseActivity
import androidx.databinding.DataBindingUtil

abstract class BaseVmDbActivity<VM : ApiViewModel, T : ViewDataBinding> : BaseActivity() {

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    lateinit var binding: T

    val viewModel by lazy { createViewModel() }

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.unbind()
        binding.lifecycleOwner = null
    }

}
