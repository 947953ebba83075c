/*
 * Mutable settings for a view bound to a context and fragment, defaulting to centered gravity,
 * clickable, zero margins and no placeholder.
 */
package app.view.fragment

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment

class ViewConfig(val context: Context, val fragment: Fragment) {
    var title: String = ""
    var label: String = ""
    var visible: Boolean = false
    var clickable: Boolean = true
    var animated: Boolean = false
    var style: Int = 0
    var gravity: Int = Gravity.CENTER
    var marginLeft: Int = 0
    var marginTop: Int = 0
    var marginRight: Int = 0
    var marginBottom: Int = 0

    /** Whether the host keeps the page's place while it has no content. */
    var needPlaceholder: Boolean = false

    /**
     * Returns this same instance through apply, so calls chain, as in setMargins(8, 0, 8, 0).
     */
    fun setMargins(
        left: Int, top: Int, right: Int, bottom: Int
    ): ViewConfig = apply {
        marginLeft = left
        marginTop = top
        marginRight = right
        marginBottom = bottom
    }

}
