package app.base.binding

import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseActivity
import o000Oo0O.o0o000oO.o0o0OO

abstract class BaseVmDbActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    lateinit var binding: T

    val viewModel by lazy { createViewModel() }

    override fun setupBinding() {
        binding = o0o0OO.o0o0OO(this, getLayoutId()) as T
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.oo0OOo0O()
        binding.lifecycleOwner = null
    }

}
