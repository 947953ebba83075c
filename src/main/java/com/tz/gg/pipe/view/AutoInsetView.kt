/*
 * A blank view whose height tracks the top system-window inset. onApplyWindowInsets copies all
 * four inset sides into a shared Rect, and requests layout when the top differs from the current
 * measured height. onMeasure then sets the height to that top value and the width to the parent's
 * width spec size. After a positive top is recorded, later inset dispatches leave the Rect alone,
 * so the height stays fixed.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.config.runtime.flags.LogSwitch
import app.base.platform.tools.debug.log.DebugLog
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class AutoInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * This is public and mutable, and its top doubles as the view's measured height.
     */
    @JvmField
    val insets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // While top is still zero, every dispatch overwrites all four sides; once it is positive,
        // the first captured values are kept.
        if (this.insets.top > 0) {
            return insets
        }

        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom

        if (LogSwitch.isEnabled(1)) {
            DebugLog.log("${ArrayStringDecoder.decode(byteArrayOf(), 56)}${this.insets}${StringDecoder.decode(byteArrayOf(), 103)}${hashCode()}${ArrayStringDecoder.decode(byteArrayOf(), 177)}${insets.isConsumed}")
        }

        // For example, if top is 72 and the measured height is 0, a layout pass reruns onMeasure
        // and sets the height to 72.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }

        // The insets are returned without being consumed, so dispatch to other views can continue.
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)

        // The width spec mode is not checked, and the parent's height constraint is ignored in
        // favour of the captured top inset.
        setMeasuredDimension(widthSpecSize, insets.top)
    }

    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 34)
        }
    }
}
