/*
 * Reports the view's position tag and money, with the flag true, to the view's listener; when no
 * listener is set, the click does nothing.
 */
package app.ui.suspense.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(
    private val view: SuspenseMoneyView,
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        if (view.listener != null) {
            view.listener?.onMoneyClick(
                view, view.positionTag, view.money, true
            )
        }
    }
}
