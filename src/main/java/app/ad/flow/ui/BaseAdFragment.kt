package app.ad.flow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A flow page over a data-binding view: the subclass makes the binding, the page keeps it while its view lives. */
abstract class BaseAdFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    abstract fun createBindingView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    fun getBinding(): ViewDataBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBindingView(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
