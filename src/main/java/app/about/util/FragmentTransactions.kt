/*
 * Shows a fragment in a container through one FragmentManager transaction. A fragment that is
 * already added is made visible; otherwise it is added to the container.
 */
package app.about.util

import android.util.Log
import androidx.fragment.app.Fragment
import app.text.bytes.ByteStrings
import support.text.StringDecoder
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager

object FragmentTransactions {

        private val TAG = StringDecoder.decrypt(byteArrayOf(), 68)

        /**
         * Logs the fragment and container ID twice before committing. commit() schedules the
         * transaction rather than running it, so the fragment is not yet shown when this returns.
         */
        fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {

            Log.i(
                ByteStrings.decode(byteArrayOf(), 111),
                StringDecoder.decrypt(byteArrayOf(), 117) + fragment + StringDecoder.decrypt(byteArrayOf(), 93) + containerId
            )

            Log.i(
                StringDecoder.decrypt(byteArrayOf(), 24),
                StringDecoder.decrypt(byteArrayOf(), 183) + fragment + ByteStrings.decode(byteArrayOf(), 207) + containerId
            )

            val transaction = fragmentManager.beginTransaction()

            // Adding an already-added fragment again throws IllegalStateException, so only its
            // visibility is changed.
            if (fragment.isAdded) {
                transaction.show(fragment)
            } else {
                // An empty tag is stored as null rather than as an empty string.
                if (tag.isEmpty()) {
                    transaction.add(containerId, fragment, null)
                } else {
                    transaction.add(containerId, fragment, tag)
                }
            }
            transaction.commit()
        }
    
}
