/*
 * Shows a single content fragment on a white window background for the searching route. It adds
 * the fragment to the container and finishes the activity when there is nothing new to show.
 * FragmentContainerActivity supplies containerId and contentFragment, and this class only decides
 * how they are displayed.
 */
package app.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.ui.container.FragmentContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import shell.ui.page.FragmentHost

@Route(path = "/dazibao/page/searching")
class SearchingPageActivity : FragmentContainerActivity(), FragmentHost {


    override fun ensureFragment(): Boolean {
        // The background is set before the base check runs, so it is white whatever that check
        // returns.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.ensureFragment()
    }

    override fun showFragment(contentFragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment is tagged with its class name so it can be found by tag later.
        transaction.add(containerId, contentFragment, contentFragment.javaClass.name)
        transaction.commit()
    }

    override fun onContentReady() {
        val fm = supportFragmentManager
        val contentFragment = contentFragment
        // Finishes when there is no fragment or when the container already holds this same
        // instance, so one instance is never added twice.
        if (contentFragment == null || fm.findFragmentById(containerId) === contentFragment) {
            finish()
        } else {
            contentFragment?.let {
                showFragment(it)
            }
        }
    }
}
