package ad.container

import android.app.Activity
import android.view.ViewGroup
import ad.host.HostContract

class ViewGroupContainer(override val parent: ViewGroup) : HostContract {

    override var tag: Any? = null

    override fun contains(container: Any): Boolean = tag == container

    override fun close() {
        parent.removeAllViews()
    }

    override val activity: Activity? = null
}
