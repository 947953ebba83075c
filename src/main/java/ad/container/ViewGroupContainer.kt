/*
 * Adapts a ViewGroup to AdContainer with no activity; contains compares the tag by equality.
 */
package ad.container

import android.app.Activity
import android.view.ViewGroup
import app.ad.action.display.AdContainer

class ViewGroupContainer(override val parent: ViewGroup) : AdContainer {

    override var tag: Any? = null

    override fun contains(container: Any): Boolean = tag == container

    override fun close() {
        // Removes every child of the parent, not only the ad's views.
        parent.removeAllViews()
    }

    override val activity: Activity? = null
}
