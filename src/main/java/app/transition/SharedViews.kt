/*
 * Holds a transition name with its main view and its source and target view lists, the type that
 * SessionInfo's ActionCallback carries.
 */
package app.transition

import android.view.View
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder

data class SharedViews(val transitionName: String, val view: View, val sourceViews: List<View>, val targetViews: List<View>) {

    override fun toString(): String {
        return ArrayStringDecoder.decrypt(byteArrayOf(), 164) + transitionName + StringDecoder.decrypt(byteArrayOf(), 206) + view + ArrayStringDecoder.decrypt(byteArrayOf(), 54) + sourceViews + ArrayStringDecoder.decrypt(byteArrayOf(), 233) + targetViews + ")"
    }
}
