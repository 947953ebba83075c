package app.core.track

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher

/** Reports a click on a page's button as the app's analytics event. */
object ClickTracker {

    @JvmStatic
    fun trackClick(page: Fragment, event: String) {
        if (page.isAdded) {
            EventDispatcher.report(event)
        }
    }
}
