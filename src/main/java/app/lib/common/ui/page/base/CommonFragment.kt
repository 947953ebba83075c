package app.lib.common.ui.page.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's fragments: the root view comes from [onCreateRootView] (by default the layout of
 * [getLayoutRes]), [initLayout] runs once the view exists, and [onFirstVisible] runs once per view,
 * the first time the fragment is resumed and not hidden.
 */
abstract class CommonFragment : Fragment() {

    private var firstVisibleDone = false

    val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFirstCreated(savedInstanceState)
    }

    /** Runs once per fragment instance, when it is created. */
    open fun onFirstCreated(savedInstanceState: Bundle?) {
    }

    open fun getLayoutRes(): Int = 0

    private var pageBinding: ViewDataBinding? = null

    /** A page whose view is a data binding makes it here; null for a page of [getLayoutRes]. */
    open fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding? = null

    /** The binding that [onCreateView] made, while the view lives. */
    @JvmName("getPageBinding")
    fun getBinding(): ViewDataBinding? = pageBinding

    /** The scope of the page's view: its work stops when the view goes. */
    fun getScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    open fun onCreateRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        val created = onCreateView(inflater, group)
        if (created != null) {
            created.lifecycleOwner = viewLifecycleOwner
            pageBinding = created
            return created.root
        }
        return inflater.inflate(getLayoutRes(), group, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        firstVisibleDone = false
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    open fun initLayout() {
    }

    open fun onFirstVisible() {
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageBinding = null
    }
}
