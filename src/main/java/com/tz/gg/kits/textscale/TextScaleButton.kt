/*
 * A button whose text size follows a shared scale factor. Each constructor binds a TextScaleHelper
 * to the button. Attaching to a window calls the helper's attach, and detaching unregisters its
 * scaleListener from the ServiceHub events. Both steps are skipped in edit mode. setBaseTextSize
 * records the size on the helper and applies it scaled.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.nav.core.service.hub.ServiceHub
import app.nav.core.support.textscale.TextScaleHelper

class TextScaleButton : AppCompatButton {

    @JvmField
    val textScaler: TextScaleHelper

    constructor(context: Context) : super(context, null, 0) {
        // This constructor passes null attributes and style 0 to both the superclass and the
        // helper.
        textScaler = TextScaleHelper(this, context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textScaler = TextScaleHelper(this, context, attrs, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textScaler.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ServiceHub.get().events().unregister(textScaler.scaleListener)
        }
    }

    fun setBaseTextSize(spValue: Float) {
        textScaler.baseTextSize = spValue
        textScaler.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        // The stored value is unscaled, but the applied size is scaled; for example, 14sp at scale
        // 1.2 gives 16.8sp.
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue * textScaler.scale)
    }
}
