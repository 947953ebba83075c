/*
 * Consumes Back key events, both down and up, so the dialog ignores Back; other keys pass through.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 返回键监听器
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
