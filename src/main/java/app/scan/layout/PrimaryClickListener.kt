/*
 * Handles a tap on the guide's action button. It notifies the fragment's callback once with
 * ACTION_PRIMARY, calls submitInput on the view model, then logs an event with the view model's
 * params plus one extra entry.
 */
package app.scan.layout

import android.view.View
import app.debug.cache.EventDispatcher
import app.text.bytes.ByteStrings
import o000Oo0O.oO0OooOO.o0o000oO

class PrimaryClickListener(val fragment: GuideFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.callback?.invoke(fragment, true, GuideFragment.ACTION_PRIMARY)
        // Clearing the callback here keeps a later tap on either button from invoking it again.
        fragment.callback = null
        fragment.viewModel.submitInput()
        // toMutableMap works on a new map, so the added entry stays out of whatever getParams
        // returns.
        fragment.viewModel.getParams().toMutableMap().also {
            it[ByteStrings.decode(byteArrayOf(), 59)] = o0o000oO.oOOOO00O(byteArrayOf(), 51)
            val bytes = byteArrayOf()
            // Unmask the bytes in place, from the back to the front
            for (index in 16 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (231 xor bytes[0].toInt()).toByte()
            EventDispatcher.logEvent(String(bytes, Charsets.UTF_8), it)
        }
    }
}
