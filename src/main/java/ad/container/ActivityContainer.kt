/*
 * Adapts an Activity to AdContainer, taking the window's content view as the ad parent; close does
 * nothing.
 */
package ad.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.action.display.AdContainer

class ActivityContainer(override val activity: Activity) : AdContainer{

    override var tag: Any? = null

    override val parent: ViewGroup?
        get() {
            val contentParent = activity.findViewById<View>(android.R.id.content)
            return if (contentParent !is ViewGroup) {
                null
            } else contentParent
        }

    /**
     * Compares against the tag by equality; while the tag is null, no argument matches.
     */
    override fun contains(container: Any): Boolean = tag == container

    override fun close() {}
}
