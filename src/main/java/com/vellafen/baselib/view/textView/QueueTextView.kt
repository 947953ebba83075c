/*
 * Builds a LinearLayout holding three TextViews, each styled from one styled-attribute array read
 * by index. Since no AttributeSet is passed, values can come only from the theme; otherwise the
 * defaults apply (black, 16, normal style). The third view reads indices 0–3, the first 4–7 and
 * the second 8–11. The views are then added in order: first, second, third.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.app.base.QueueTextViewStyleable
import com.android.xpictsouf.tbctssquare.R

/**
 * 配置自定义属性，目前只支持 textColor, text, textSize, textStyle
 */
@SuppressLint("Recycle")
class QueueTextView(
    context: Context
) : LinearLayout(context, null, 0) {
    /**
     * All three are assigned in init, so they are set once construction finishes.
     */
    private lateinit var firstText: TextView
    private lateinit var secondText: TextView
    private lateinit var thirdText: TextView

    init {
        // 初始化时，加载自定义属性
        val typedArray = context.obtainStyledAttributes(null, QueueTextViewStyleable.attrs)
        // 第一个文本属性
        var firstTextColor = typedArray.getColor(
            5,
            resources.getColor(R.color.black)
        )
        var firstContent = typedArray.getString(4)
        var firstTextSize =
            typedArray.getDimension(6, 16f)
        // The value is used as setTypeface style flags, where 0 is NORMAL, 1 BOLD, 2 ITALIC and 3
        // BOLD_ITALIC.
        var firstTextStyle = typedArray.getInt(7, 0)

        // 第二个文本属性
        var secondTextColor = typedArray.getColor(
            9,
            resources.getColor(R.color.black)
        )
        var secondContent = typedArray.getString(8)
        var secondTextSize =
            typedArray.getDimension(10, 16f)
        var secondTextStyle = typedArray.getInt(11, 0)

        // 第三个文本属性
        var thirdTextColor = typedArray.getColor(
            1,
            resources.getColor(R.color.black)
        )
        var thirdContent = typedArray.getString(0)
        var thirdTextSize =
            typedArray.getDimension(2, 16f)
        var thirdTextStyle = typedArray.getInt(3, 0)

        // 创建第一个文本视图
        firstText = TextView(context).apply {
            text = firstContent
            setTextColor(firstTextColor)
            // Assigning textSize calls setTextSize(float), which treats the number as sp, so the
            // 16f default gives 16sp.
            textSize = firstTextSize
            setTypeface(Typeface.DEFAULT, firstTextStyle)
        }
        // 创建第二个文本视图
        secondText = TextView(context).apply {
            text = secondContent
            setTextColor(secondTextColor)
            textSize = secondTextSize
            setTypeface(Typeface.DEFAULT, secondTextStyle)
        }
        // 创建第三个文本视图
        thirdText = TextView(context).apply {
            text = thirdContent
            setTextColor(thirdTextColor)
            textSize = thirdTextSize
            setTypeface(Typeface.DEFAULT, thirdTextStyle)
        }
        // In LinearLayout's default horizontal orientation, this call order is the left-to-right
        // display order.
        addView(firstText)
        addView(secondText)
        addView(thirdText)
    }
}
