package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment

/**
 * Hands the state of an overlay page (-1 failed, -2 closed, -3 skipped or timed out) to the
 * activity that hosts it, when that activity listens.
 */
class BtnInterfaceObserver(private val fragment: Fragment) {

    fun setState(state: Int) {
        (fragment.activity as? Listener)?.onOverlayState(state)
    }

    /** An activity that wants the states of the overlay pages it hosts. */
    interface Listener {
        fun onOverlayState(state: Int)
    }
}
