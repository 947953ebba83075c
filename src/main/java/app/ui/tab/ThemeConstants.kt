/*
 * Holds process-wide mutable theme defaults: a color resource id, text size and tab mode.
 */
package app.ui.tab

import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder

object ThemeConstants {
    var primaryColor: Int = R.color.n7p
    var titleTextSize: Float = 14f
    var tabMode: Int = 0

    init {
        StringDecoder.decode(byteArrayOf(), 26)
    }
}
