package core.common.view.util.group

import android.view.ViewGroup
import android.webkit.WebView

object ViewUtils {

    /** Releases what the views under [parent] hold: web pages are stopped and destroyed, groups emptied. */
    @JvmStatic
    fun releaseChildren(parent: ViewGroup) {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child is WebView) {
                child.stopLoading()
                child.destroy()
            } else if (child is ViewGroup) {
                releaseChildren(child)
                child.removeAllViews()
            }
        }
    }
}
