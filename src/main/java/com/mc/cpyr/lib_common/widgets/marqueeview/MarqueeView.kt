/*
 * Shows a list of messages one at a time in a ViewFlipper, with text styling read once from XML
 * attributes in the constructor. The constructor sets the flip interval, text size, color,
 * typeface, gravity and the in/out animation pair. createChildView builds or reuses a TextView
 * with these settings and tags it with messagePosition. The position property reads that tag back
 * from the shown child, and each view's click handler reports it through onItemClickListener.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.content.res.ResourcesCompat

import com.android.xpictsouf.tbctssquare.R

import app.lib.common.core.Styleable
import app.lib.common.core.ui.marquee.MarqueeItem

class MarqueeView<T> : ViewFlipper {

    companion object {
        const val zeroValue = 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    var messagePosition = 0
    var onItemClickListener: OnItemClickListener? = null

    @JvmField var enabled = false

    /**
     * Milliseconds between flips; 3 * 1000 gives a three-second default, applied at the end of the
     * constructor.
     */
    private var flipInterval = 3 * 1000
    var textSize = 14
    var textColor = -0x1000000
    var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    var inAnimRes: Int = R.anim.ews
    var outAnimRes: Int = R.anim.emv
    var messages: List<T> = ArrayList<T>()
    var hasAnimDuration: Boolean = false
    var animationDuration: Int = 1000
    var singleLine: Boolean
    var typeface: Typeface? = null

    private var animStyle = zeroValue

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.MarqueeView, zeroValue, zeroValue)
        flipInterval = typedArray.getInteger(4, flipInterval)

        // True only when the attribute at index 0 is set; animationDuration otherwise keeps its
        // 1000 default.
        hasAnimDuration = typedArray.hasValue(0)
        animationDuration =
            typedArray.getInteger(0, animationDuration)
        singleLine = typedArray.getBoolean(5, false)

        if (typedArray.hasValue(7)) {
            textSize = typedArray.getDimension(7, textSize.toFloat()).toInt()
            // getDimension returns pixels, and dividing by density converts them back, e.g. 42px
            // at density 3.0 gives 14, which setTextSize later treats as 14sp.
            textSize = (textSize / getContext().resources.displayMetrics.density).toInt()
        }
        textColor = typedArray.getColor(6, textColor)

        val fontId = typedArray.getResourceId(2, 0)
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }

        // Values other than 0, 1 or 2 keep the left/center-vertical default.
        when (typedArray.getInt(3, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        if (typedArray.hasValue(1)) {
            animStyle =
                typedArray.getInt(1, animStyle)
            // Styles 0 to 3 each pick an in/out animation pair; any other value keeps the current
            // pair.
            when (animStyle) {
                zeroValue -> {
                    inAnimRes = R.anim.ews
                    outAnimRes = R.anim.emv
                }

                1 -> {
                    inAnimRes = R.anim.edl
                    outAnimRes = R.anim.ndz
                }

                2 -> {
                    inAnimRes = R.anim.oxc
                    outAnimRes = R.anim.t7t
                }

                3 -> {
                    inAnimRes = R.anim.nqr
                    outAnimRes = R.anim.kcd
                }

                else -> {}
            }
        } else {
            inAnimRes = R.anim.ews
            outAnimRes = R.anim.emv
        }

        typedArray.recycle()

        setFlipInterval(flipInterval)
    }

    // 当前显示视图的位置，取自其 tag
    val position: Int
        get() {
            val currentTextView = this.getCurrentView()
            // Works only after createChildView has tagged the shown child, because the tag is cast
            // straight to Int.
            return currentTextView.getTag() as Int
        }


    // 复用下一个待显示的子视图，不存在时新建
    fun createChildView(message: T?): TextView {
        // Takes the child after the displayed one, cycling over three slots (displayed child 2
        // wraps to index 0). When that slot is empty, a new TextView is created and styled, and
        // the caller must add it to the flipper.
        var tv = this.getChildAt((this.getDisplayedChild() + 1) % 3) as TextView?
        if (tv == null) {
            tv = TextView(this.getContext())
            tv.setGravity(gravity or Gravity.CENTER_VERTICAL)
            tv.setTextColor(textColor)
            tv.setTextSize(textSize.toFloat())
            tv.setIncludeFontPadding(true)
            tv.setSingleLine(singleLine)

            if (singleLine) {
                tv.setMaxLines(1)
                tv.setEllipsize(TextUtils.TruncateAt.END)
            }

            if (typeface != null) tv.setTypeface(typeface)

            tv.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    if (onItemClickListener != null) {
                        // Reports the position of the child shown now, not a value stored on the
                        // clicked view.
                        onItemClickListener!!.onItemClick(position, view as TextView)
                    }
                }
            })
        }

        // Null and unsupported messages show as empty text.
        tv.setText(
            when (message) {
                is CharSequence -> message
                is MarqueeItem -> (message as MarqueeItem).getText()
                else -> ""
            }
        )
        // Stores messagePosition as it is at call time, so set that value before calling.
        tv.setTag(messagePosition)

        return tv
    }
}
