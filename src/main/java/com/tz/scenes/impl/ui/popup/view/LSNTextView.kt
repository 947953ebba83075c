/*
 * Shows a label, set once during construction, made from AppInitializer's LSN and the
 * privacy-acceptance flag, in a fixed color.
 */
package com.tz.scenes.impl.ui.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.text.codec.bytes.ArrayStringDecoder
import app.debug.cache.AppInitializer

class LSNTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // For example, an LSN of abc gives abc-1 when privacy is accepted and abc-0 when it is
        // not.
        val str = AppInitializer.getLsn() + "-" + (if (AppInitializer.isPrivacyAccepted()) 1 else 0)
        setText(str)
        setTextColor(Color.parseColor(ArrayStringDecoder.decode(byteArrayOf(), 204)))
    }

}
