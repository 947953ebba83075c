package app.base.ui.component.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.lib.common.ui.page.base.CommonFragment

/**
 * A fragment whose root view is the data binding that [createBinding] makes; [binding] holds it
 * while the view lives.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : CommonFragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    fun requireBinding(): T = binding

    /** The scope of the page's view: its jobs end when the view is destroyed. */
    val viewScope get() = viewLifecycleOwner.lifecycleScope

    override fun onCreateRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = createBinding(inflater, group)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}

/** A binding fragment that keeps its binding as a plain [ViewDataBinding]. */
typealias BindingFragment = BaseBindingFragment<ViewDataBinding>
