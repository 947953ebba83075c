/*
 * Applies a tab's load result to the host fragment's container binding. A non-null fragment hides
 * the loading view and is shown in contentContainer through a child fragment transaction. A null
 * one hides loading and shows the empty view with the result's message.
 */
package app.tab.container

import android.view.View
import androidx.fragment.app.Fragment
import app.about.util.FragmentTransactions
import app.databinding.TabContainerBinding
import media.model.ActionCallback
import media.model.Resource

class TabContentObserver<T>(private val host: BaseTabFragment) : ActionCallback<Any> {

    override fun accept(data: Any) {
        val result = data as Resource<Fragment>
        val fragment = result.data
        if (fragment != null) {
            val tabContainerBinding = host.binding as TabContainerBinding
            tabContainerBinding.loadingView.visibility = View.GONE
            FragmentTransactions.showFragment(host.childFragmentManager, fragment, (host.binding as TabContainerBinding).contentContainer.id, "")
        } else {
            (host.binding as TabContainerBinding).loadingView.visibility = View.GONE
            (host.binding as TabContainerBinding).emptyView.visibility = View.VISIBLE
            (host.binding as TabContainerBinding).messageView.text = result.message ?: ""
        }
    }
}
