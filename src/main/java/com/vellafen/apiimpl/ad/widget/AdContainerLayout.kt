/*
 * A FrameLayout that shows its first child at a fixed content size, scaled to fit the container's
 * width. In mode 4 with positive content sizes, onMeasure works out the scale and sizes itself to
 * the scaled height. onLayout then applies that scale and centres the child. In any other case
 * both methods defer to FrameLayout.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.util.text.codec.bytes.ArrayStringDecoder

class AdContainerLayout : FrameLayout {
    var mode: Int = 0
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    /**
     * Written by onMeasure and read by onLayout, so it always holds the value from the latest
     * measure pass.
     */
    var scale = 1f

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 217)
        }
    }

    constructor(context: Context) : super(context, null, 0)

    // Mode 4 lays the first child out at its content size and scales it to the available width
    fun isScalable(): Boolean {
        // Requiring both sizes to be positive also keeps onMeasure from dividing by a zero
        // contentWidth.
        return mode == 4 && contentWidth > 0 && contentHeight > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isScalable()) {
            getChildAt(0)?.let { child ->
                val layoutWidth = right - left
                val layoutHeight = bottom - top
                val width = layoutWidth - paddingStart - paddingEnd
                val height = layoutHeight - paddingTop - paddingBottom
                // The child keeps its full content size and is centred on the padded area, and the
                // scale then shrinks it around its default centre pivot. Example: available width
                // 360 and contentWidth 720 give exceedWidth 180, so the child spans 720 pixels
                // centred on the area and scale 0.5 fits it. Integer division drops half a pixel
                // when the difference is odd.
                val exceedWidth = (contentWidth - width) / 2
                val exceedHeight = (contentHeight - height) / 2
                child.scaleX = scale
                child.scaleY = scale
                child.layout(
                    -exceedWidth + paddingStart,
                    -exceedHeight + paddingTop,
                    layoutWidth + exceedWidth - paddingEnd,
                    layoutHeight + exceedHeight - paddingBottom,
                )
            }
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScalable()) {
            // If there is no child, let yields null and the elvis branch falls back to FrameLayout
            // measuring.
            getChildAt(0)?.let { child ->
                val width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)
                // Example: width 1080, no padding, content 720×1280 gives scale 1.5 and a measured
                // height of 1920.
                scale = (width - paddingStart - paddingEnd) * 1f / contentWidth
                val height = (contentHeight * scale).toInt() + paddingTop + paddingBottom
                setMeasuredDimension(width, height)

                val viewWidth = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
                val viewHeight = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
                // The child is measured at its unscaled content size. The scaling is only visual,
                // applied in onLayout.
                child.measure(viewWidth, viewHeight)
            } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
