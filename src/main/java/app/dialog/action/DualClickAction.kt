/*
 * Turns a switch toggle into a click on one of two optional listeners, chosen by the new checked
 * state.
 */
package app.dialog.action

import android.view.View
import app.ui.listener.SwitchClickListener

class DualClickAction(
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?
) : SwitchClickListener {
    override fun onToggle(view: View, checked: Boolean): Boolean {
        if (checked) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        // Reports every toggle as handled, whether or not a listener ran.
        return true
    }
}
