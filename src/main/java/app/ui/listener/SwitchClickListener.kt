package app.ui.listener

import android.view.View

/** A click on a two-state view: [checked] is its new state; true when the click was handled. */
interface SwitchClickListener {
    fun onToggle(view: View, checked: Boolean): Boolean
}
