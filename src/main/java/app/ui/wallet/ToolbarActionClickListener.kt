/*
 * Forwards a click to the toolbar listener's back-click callback, and does nothing when the
 * toolbar has no listener.
 */
package app.ui.wallet

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarActionClickListener(
    private val toolbar: CommonHeaderToolbar
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        val listener = toolbar.toolbarListener
        if (listener != null) {
            listener.onBackClick()
        }
    }
}
