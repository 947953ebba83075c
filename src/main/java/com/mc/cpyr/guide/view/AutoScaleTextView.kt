/*
 * Text view that re-applies a pixel text size whenever its width or text changes. onSizeChanged
 * (only when width differs) and onTextChanged both call fitTextToWidth, which measures the full
 * string with the current paint against the padded width. minTextSize seeds the lower bound of
 * that fit, so set it before text or size changes arrive.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import support.text.StringDecoder
import app.text.bytes.ByteStrings

class AutoScaleTextView @JvmOverloads constructor(
    context: Context?
) : androidx.appcompat.widget.AppCompatTextView(context!!, null) {

    @JvmField
    var minTextSize = 0f

    /**
     * Returns early on non-positive width or null/empty text; the text must fit widthPixels minus
     * horizontal padding.
     */
    fun fitTextToWidth(text: String?, widthPixels: Int) {
        if (widthPixels <= 0 || text.isNullOrEmpty()) return
        val textWidth = widthPixels - paddingLeft - paddingRight
        Log.d(ByteStrings.decode(byteArrayOf(), 108),
            StringDecoder.decode(byteArrayOf(), 150)+textWidth)
        val textSize = paint.measureText(text)
        if (textSize <= textWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize())
            return
        }
        var max = 0f
        var min = minTextSize
        Log.d(ByteStrings.decode(byteArrayOf(), 182),
            ByteStrings.decode(byteArrayOf(), 62)+max+ByteStrings.decode(byteArrayOf(), 47)+min)
        // Bisect between the two bounds until they are within 0.5px
        while (max - min > 0.5f) {
            val size = (max + min) / 2
            // This compares the measurement taken once before the loop, so every pass moves the
            // same bound.
            if (textSize < textWidth) {
                min = size
            } else {
                max = size
            }
        }
        Log.d(ByteStrings.decode(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 168)+min)
        // Example: minTextSize 12 gives max - min = -12, so the loop is skipped and 12px is
        // applied.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, min)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextToWidth(text.toString(), w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        fitTextToWidth(text.toString(), width)
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 194)
        }
    }
}
