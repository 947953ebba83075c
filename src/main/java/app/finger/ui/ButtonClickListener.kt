/*
 * Reports a confirm event when the fragment's button is clicked. It copies the view model's
 * parameters and adds one entry before dispatching, then reports success to the fragment's result
 * callback.
 */
package app.finger.ui

import android.view.View
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder
import o000Oo0O.oO0OooOO.o0o000oO

internal class ButtonClickListener(private val fragment: FingerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // toMutableMap builds a new map, so the added entry stays out of the view model's own
        // parameters.
        val params = fragment.viewModel.getParams().toMutableMap()
        params[ArrayStringDecoder.decode(byteArrayOf(), 126)] = o0o000oO.oOOOO00O(byteArrayOf(), 103)

        // Inline XOR-chain decoding of the event name bytes
        val bytes = byteArrayOf()
        for (i in 16 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 231).toByte()
        EventDispatcher.report(String(bytes, Charsets.UTF_8), params)

        // Delivers true and then clears the callback, so a second click cannot report again.
        fragment.resultCallback?.accept(fragment, true)
        fragment.resultCallback = null
    }
}
