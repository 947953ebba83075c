/*
 * A text view whose size follows a shared scale factor. It builds its TextScaleHelper from the
 * same attributes and default style it hands to the superclass. It calls the helper's attach when
 * attached to a window and unregisters its scaleListener from the ServiceHub events when detached,
 * skipping both in edit mode. Each of these callbacks also logs a decoded pair of strings.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.util.text.codec.bytes.ArrayStringDecoder
import app.nav.core.service.hub.ServiceHub
import app.logging3.Logger
import app.nav.core.support.textscale.TextScaleHelper
import support.text.StringDecoder

class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is built in the property initializer, so it exists before any attach callback can reach
     * it.
     */
    @JvmField
    val textScaler = TextScaleHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logging comes before the edit-mode check, so it also runs in layout previews.
        Logger.log(StringDecoder.decode(byteArrayOf(), 253), ArrayStringDecoder.decode(byteArrayOf(), 118))
        if (!isInEditMode) {
            textScaler.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.log(ArrayStringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 62))
        if (!isInEditMode) {
            ServiceHub.get().events().unregister(textScaler.scaleListener)
        }
    }

    fun setBaseTextSize(spValue: Float) {
        textScaler.baseTextSize = spValue
        textScaler.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        // The base stays unscaled while the view gets base times scale; for example, 12sp at scale
        // 1.5 gives 18sp.
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue * textScaler.scale)
    }

    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            ArrayStringDecoder.decode(byteArrayOf(), 109)
        }
    }
}
