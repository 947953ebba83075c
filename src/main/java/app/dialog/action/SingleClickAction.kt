/*
 * Forwards a switch toggle to one optional click listener, only when the switch becomes checked.
 */
package app.dialog.action

import android.view.View
import app.ui.listener.SwitchClickListener

class SingleClickAction(
    private val clickListener: View.OnClickListener?
) : SwitchClickListener {
    override fun onToggle(view: View, checked: Boolean): Boolean {
        if (checked) clickListener?.onClick(view)
        // Unchecking runs nothing but is still reported as handled.
        return true
    }
}
