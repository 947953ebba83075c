/*
 * Adds a fragment to a container view, or shows it again when the manager already holds it, using
 * a single committed transaction.
 */
package app.activity.tracker.storage

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.text.bytes.ByteStrings
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager
import support.strings.StringDecryptorUtil

object FragmentNavigator {

    init {
        ByteStrings.decode(byteArrayOf(), 146)
    }

    fun addFragment(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        @IdRes containerViewId: Int,
        tag: String = ""
    ) {
        LogChannel.info(
            ByteStrings.decode(byteArrayOf(), 47),
            StringDecryptorUtil.decrypt(byteArrayOf(), 118) + targetFragment + StringDecryptorUtil.decrypt(byteArrayOf(), 233) + containerViewId
        )
        LogChannel.info(
            StringDecryptorUtil.decrypt(byteArrayOf(), 153),
            StringDecryptorUtil.decrypt(byteArrayOf(), 34) + targetFragment + StringDecryptorUtil.decrypt(byteArrayOf(), 195) + containerViewId
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Showing instead of adding avoids adding the same fragment instance twice, which
        // FragmentTransaction rejects, and the container id and tag are ignored in this branch.
        if (targetFragment.isAdded) {
            fragmentTransaction.show(targetFragment)
        } else {
            // An empty tag, which is the default, is passed as null, so the fragment cannot later
            // be found with findFragmentByTag.
            if (tag.isEmpty()) {
                fragmentTransaction.add(containerViewId, targetFragment, null)
            } else {
                fragmentTransaction.add(containerViewId, targetFragment, tag)
            }
        }
        // commit() runs asynchronously and throws if the manager's state has already been saved.
        fragmentTransaction.commit()
    }
}
