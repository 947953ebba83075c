package shell.ui.page

import androidx.fragment.app.Fragment
import app.base.framework.core.ui.page.PageHost

/** A page host that shows a fragment over its content. */
interface FragmentHost : PageHost {

    fun showFragment(contentFragment: Fragment)
}
