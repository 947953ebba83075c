/*
 * Handles a tap on the secondary button like the action button does. It reports ACTION_SECONDARY
 * instead and skips submitInput before logging its event with a copy of the params plus one entry.
 */
package app.scan.layout

import android.view.View
import app.debug.cache.EventDispatcher
import o000Oo0O.oO0OooOO.o0o000oO

class SecondaryClickListener(val fragment: GuideFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.callback?.invoke(fragment, true, GuideFragment.ACTION_SECONDARY)
        fragment.callback = null
        fragment.viewModel.getParams().toMutableMap().also {
            it[o0o000oO.oOOOO00O(byteArrayOf(), 52)] = o0o000oO.oOOOO00O(byteArrayOf(), 18)
            val bytes = byteArrayOf()
            // Unmask the bytes in place, from the back to the front
            for (index in 16 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (231 xor bytes[0].toInt()).toByte()
            // The decoded bytes are read as UTF-8 to form the event name, and the copied map is
            // its payload.
            EventDispatcher.logEvent(String(bytes, Charsets.UTF_8), it)
        }
    }
}
