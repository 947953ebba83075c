package ad.container

import android.app.Activity
import android.view.ViewGroup
import app.ad.action.display.AdContainer as HostContract

class ViewGroupContainer(override val parent: ViewGroup) : HostContract {

    override var tag: Any? = null

    override fun contains(container: Any): Boolean = tag == container

    override fun close() {
        parent.removeAllViews()
    }

    override val activity: Activity? = null
}
